package com.teldevia.renrendaipai.net2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.ZhuCeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** A request posts its parameters as a form and turns the answer into the model, or into a user-facing error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonRequestTest {

    private static GsonRequest<ZhuCeModel> request() {
        return new GsonRequest<>(Request.Method.POST, "https://m.app-host.example//user/register.do?channel=android",
                ZhuCeModel.class, Collections.singletonMap("userName", "139 1234"), null, null);
    }

    private static NetworkResponse answer(String body) {
        return new NetworkResponse(body.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void postsTheParametersAndParsesTheAnswerIntoTheModel() throws Exception {
        GsonRequest<ZhuCeModel> request = request();
        assertEquals("userName=139+1234&", new String(request.getBody(), StandardCharsets.UTF_8));

        Response<ZhuCeModel> response = request.parseNetworkResponse(
                answer("{\"errorCode\":\"0000\",\"data\":{\"userName\":\"13912341234\",\"token\":\"t1\"}}"));
        assertTrue(response.isSuccess());
        assertEquals("0000", response.result.getErrorCode());
        assertEquals("t1", response.result.getData().getToken());
    }

    @Test
    public void anAnswerThatIsNotTheModelBecomesAParseErrorWithItsText() {
        Application context = RuntimeEnvironment.getApplication();
        Response<ZhuCeModel> html = request().parseNetworkResponse(answer("<html>busy</html>"));
        assertFalse(html.isSuccess());
        assertEquals(context.getString(R.string.net_error3), ErrorMessages.getMessage(html.error, context));

        Response<ZhuCeModel> empty = request().parseNetworkResponse(answer(""));
        assertFalse(empty.isSuccess());

        assertEquals(context.getString(R.string.net_error1), ErrorMessages.getErrorMessage(new NoConnectionError(), context));
        assertEquals(context.getString(R.string.net_error_timeout), ErrorMessages.describe(new TimeoutError(), context));
    }
}

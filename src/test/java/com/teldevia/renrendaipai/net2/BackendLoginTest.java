package com.teldevia.renrendaipai.net2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.utils.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    @Test
    public void passwordLoginReachesTheBackendByHostNameAndAnswersWithTheGivenPhone() throws Exception {
        final ZhuCeModel[] answer = new ZhuCeModel[1];
        Map<String, String> params = new HashMap<>();
        params.put("userName", "13912345678");
        DSLApplication.getRequestQueue().add(new GsonRequest<>(Request.Method.POST,
                ApiUrls.loginUrl, ZhuCeModel.class, params, response -> answer[0] = response, null));
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("0000", answer[0].getErrorCode());
        assertEquals("13912345678", answer[0].getData().getUserName());
    }
}

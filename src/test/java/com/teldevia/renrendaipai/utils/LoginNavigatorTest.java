package com.teldevia.renrendaipai.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.ZhuCeModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginNavigatorTest {

    @After
    public void signOut() {
        // AppState is static and the sandbox is shared: leave no signed-in user for the next test.
        AppState.token = "";
        AppState.phoneNumber = "";
        AppState.platformType = "";
        AppState.userId = "";
        AppState.productSubTab = 1;
        // The LoginFlag reaches home screens that earlier tests left registered with EventBus; their
        // reloads would answer into the next test's start.
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void successfulLoginFillsAppStateAndSavesTheToken() {
        Context app = RuntimeEnvironment.getApplication();
        ZhuCeModel answer = new ZhuCeModel();
        answer.setErrorCode("0000");
        ZhuCeModel.data user = new ZhuCeModel.data();
        user.setToken("tok-1");
        user.setUserName("13800000000");
        user.setUserType("3");
        user.setUserId("42");
        answer.setData(user);

        LoginNavigator.handleLoginResult(answer, app);

        assertEquals("tok-1", AppState.token);
        assertEquals("13800000000", AppState.phoneNumber);
        assertEquals(2, AppState.productSubTab);
        assertEquals("tok-1", app.getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE).getString("token", null));
    }
}

package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback: the phone and text checks, then /user/addUserFeed.do and its answer. */
@RunWith(RobolectricTestRunner.class)
public class FeebackActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void feedbackIsSentAndAnswered() throws Exception {
        FeebackActivity feedback = Robolectric.buildActivity(FeebackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.peeback_phonenum)).setText("13812345678");
        ((EditText) feedback.findViewById(R.id.content)).setText("希望显示预计中标时间");
        feedback.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLongPastedTextIsCutToTheLimit() {
        FeebackActivity feedback = Robolectric.buildActivity(FeebackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.content);
        content.getText().insert(0, new String(new char[30000]).replace('\0', '拍'));
        assertEquals(1000, content.length());
    }

    @Test
    public void aPhoneAndATextAreNeeded() {
        FeebackActivity feedback = Robolectric.buildActivity(FeebackActivity.class).setup().get();
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.peeback_phonenum)).setText("1381234");
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("手机号码格式不正确!", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.peeback_phonenum)).setText("13812345678");
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
    }
}

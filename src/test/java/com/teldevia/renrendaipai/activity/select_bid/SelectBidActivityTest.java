package com.teldevia.renrendaipai.activity.select_bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BidErrorPageActivity;
import com.teldevia.renrendaipai.activity.BidSuccPageActivity;
import com.teldevia.renrendaipai.activity.MyBindActivityTest;
import com.teldevia.renrendaipai.activity.ocr_upload.OcrAddBidActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
public class SelectBidActivityTest {

    /** ButterKnife's click debouncer turns itself on again through a message an earlier test may have dropped. */
    @Before
    public void clicksEnabled() throws Exception {
        AppState.token = "token-1";
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Also lets ButterKnife's debouncer turn clicks on again, as the main looper would. */
    @After
    public void dropAnswersStillOnTheWay() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    private static void type(SelectBidActivity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeLooksTheBidUpAndTheSuccessPageShowsWithoutItsPicture() throws Exception {
        SelectBidActivity page = Robolectric.buildActivity(SelectBidActivity.class).setup().get();
        type(page, R.id.txt_card_num, "310101198001010018");
        type(page, R.id.reset_pwd_phonenum, "13912345678");
        page.findViewById(R.id.btn_getcode).performClick();
        MyBindActivityTest.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.findViewById(R.id.btn_getcode).isClickable());

        type(page, R.id.phone_code, "123456");
        clicksEnabled();
        page.findViewById(R.id.submit_btn).performClick();
        MyBindActivityTest.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BidSuccPageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("showPic", true));
    }

    @Test
    public void aBidTheLookupCannotCheckOpensTheErrorPageWhoseRetryFollowsTheWayItWasAdded() throws Exception {
        SelectBidActivity page = Robolectric.buildActivity(SelectBidActivity.class).setup().get();
        ObjectModel answer = new ObjectModel();
        answer.setErrorCode("5009");
        Method handle = SelectBidActivity.class.getDeclaredMethod("handleQueryResult", ObjectModel.class);
        handle.setAccessible(true);
        handle.invoke(page, answer);
        Intent error = shadowOf(page).getNextStartedActivity();
        assertEquals(BidErrorPageActivity.class.getName(), error.getComponent().getClassName());

        String[] retries = {SelectBidActivity.class.getName(), OcrAddBidActivity.class.getName()};
        int[] types = {1, 3};
        for (int i = 0; i < types.length; i++) {
            BidErrorPageActivity retry = Robolectric.buildActivity(BidErrorPageActivity.class,
                    new Intent(error).putExtra("addBidType", types[i])).setup().get();
            clicksEnabled();
            retry.findViewById(R.id.button2).performClick();
            assertEquals(retries[i], shadowOf(retry).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

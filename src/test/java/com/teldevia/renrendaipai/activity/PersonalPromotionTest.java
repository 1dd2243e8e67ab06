package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.zxing.ZxingCreatBitmapActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Inviting friends: the totals, the invited list, the QR code, and adding a friend's phone, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPromotionTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void promotionShowsTotalsAndInvitedFriendsAndOpensTheQrCode() throws Exception {
        AppState.token = "token-13800138000";
        AppState.phoneNumber = "13800138000";
        PersonalPromotion promotion = Robolectric.buildActivity(PersonalPromotion.class).setup().get();
        ListView friends = promotion.findViewById(R.id.mylistview);
        waitFor(() -> friends.getAdapter().getCount() == 2);
        assertEquals("3", text(promotion.findViewById(R.id.promotion_txt1)));
        assertEquals("150", text(promotion.findViewById(R.id.promotion_txt3)));
        shadowOf(friends).populateItems();
        assertEquals("是", text(friends.getChildAt(0).findViewById(R.id.promotion_isbid)));
        assertEquals("暂无", text(friends.getChildAt(1).findViewById(R.id.promotion_isregist)));
        assertEquals("否", text(friends.getChildAt(1).findViewById(R.id.promotion_isbid)));
        waitFor(() -> promotion.findViewById(R.id.layout_scro).isShown());

        promotion.findViewById(R.id.promotion_btn_mdm).performClick();
        ShadowLooper.idleMainLooper(); // the click listener takes clicks again once the looper runs
        assertEquals(ZxingCreatBitmapActivity.class.getName(), shadowOf(promotion).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPromotedPhoneMustBeAMobileNumber() throws Exception {
        AddPromoteActivity add = Robolectric.buildActivity(AddPromoteActivity.class).setup().get();
        EditText phone = add.findViewById(R.id.promotion_phone);
        phone.setText("12345");
        add.findViewById(R.id.promotion_btn).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // the click listener takes clicks again once the looper runs
        phone.setText("13700000001");
        add.findViewById(R.id.promotion_btn).performClick();
        Dialog done = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("手机号添加成功", text(done.findViewById(R.id.content)));
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}

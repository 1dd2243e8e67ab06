package com.teldevia.renrendaipai.activity.virtualaccount;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog2.PhoneCodeDialog;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The purse and a withdrawal from it, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VirtualAccountActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void balanceIsWithdrawnToTheDefaultAccountButNotBeyondIt() throws Exception {
        AppState.token = "token-13800138000";
        AppState.phoneNumber = "13800138000";
        VirtualAccountActivity purse = Robolectric.buildActivity(VirtualAccountActivity.class).setup().get();
        waitFor(() -> "320.50".equals(text(purse, R.id.virtual_withdrawable_amount)));
        purse.findViewById(R.id.layout_tx).performClick();

        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class,
                shadowOf(purse).getNextStartedActivity()).setup().get();
        waitFor(() -> "320.50".equals(text(withdrawal, R.id.txt_enable_amount)) && withdrawal.findViewById(R.id.lay_haveAccount).isShown());
        assertEquals("zhangsan@example.com", text(withdrawal, R.id.txt_AccountCode));
        EditText amount = withdrawal.findViewById(R.id.exit_WithdrawalAmount);
        amount.setText("500");
        withdrawal.findViewById(R.id.btn_submit).performClick();
        assertEquals("余额不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        ShadowLooper.idleMainLooper(); // the click listener takes clicks again once the looper runs
        amount.setText("100");
        withdrawal.findViewById(R.id.btn_submit).performClick();
        Dialog code = waitFor(() -> ShadowDialog.getLatestDialog() instanceof PhoneCodeDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("为保证资金安全，已向138****8000发送验证码", ((TextView) code.findViewById(R.id.txt_phone)).getText().toString());
        ((EditText) code.findViewById(R.id.edit_code)).setText("123456");
        code.findViewById(R.id.btn_submit).performClick();
        waitFor(withdrawal::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

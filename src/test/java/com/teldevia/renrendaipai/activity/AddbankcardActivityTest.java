package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.utils.AppState;
import com.zenbevio.secure.service.PayService;
import com.zenbevio.secure.ui.Res;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Card binding as a user runs it on the add-card screen, through the pay part to the backend stand-in (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class AddbankcardActivityTest {

    @Before
    public void bindPayService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.setupService(PayService.class).onBind(null));
    }

    @Test
    public void cardBindingShowsTheUnpaidAnswer() throws Exception {
        AddbankcardActivity add = Robolectric.buildActivity(AddbankcardActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.real_name)).setText("张三");
        ((EditText) add.findViewById(R.id.real_card)).setText("11010519491231002x");
        ((EditText) add.findViewById(R.id.edit_bank_card)).setText("6222021234567890123");
        add.findViewById(R.id.selectbank_btn).performClick();

        com.zenbevio.secure.activity.BaseActivity card = Robolectric.buildActivity(com.zenbevio.secure.activity.BaseActivity.class,
                waitFor(() -> shadowOf(add).getNextStartedActivity())).setup().get();
        waitFor(() -> card.findViewById(Res.Id.bankDetails).isShown());
        assertEquals("*三", ((EditText) card.findViewById(Res.Id.name)).getText().toString());
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // clearing the SMS code as it opens checks nothing
        EditText phone = card.findViewById(Res.Id.phone);
        phone.setText("1380013800");
        card.findViewById(Res.Id.nextButton).performClick();
        assertEquals(Res.Str.invalidPhoneTip, ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        card.findViewById(Res.Id.nextButton).performClick();
        Dialog failure = waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog ? ShadowDialog.getLatestDialog() : null);
        failure.findViewById(android.R.id.button1).performClick();

        AlertDialog shown = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "提示".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()) ? ShadowAlertDialog.getLatestAlertDialog() : null);
        assertEquals("未支付，交易状态码:9999", shadowOf(shown).getMessage().toString());
    }

    @Test
    public void twoButtonDialogWithAPictureLabelsItsCancelApart() {
        AddbankcardActivity add = Robolectric.buildActivity(AddbankcardActivity.class).setup().get();
        View.OnClickListener none = v -> { };
        MessageDialog dialog = MessageDialog.show(add, "CVV2", none, none, new ColorDrawable());
        assertEquals(Res.Str.dialogConfirm, ((TextView) dialog.findViewById(android.R.id.button2)).getText().toString());
    }

    @Test
    public void myCardsOpenTheCardFormAndThePickedBankComesBack() throws Exception {
        AppState.token = "token-13800138000";
        AppState.phoneNumber = "13800138000";
        MyBankActivity bank = Robolectric.buildActivity(MyBankActivity.class).setup().get();
        ListView cards = bank.findViewById(R.id.my_bank_list);
        waitFor(() -> cards.getAdapter().getCount() == 3); // two cards and the "add" footer
        shadowOf(cards).populateItems();
        assertEquals("0123", ((TextView) cards.getChildAt(0).findViewById(R.id.txt_cardrnum)).getText().toString());
        cards.getChildAt(2).findViewById(R.id.lay_addbankold).performClick();

        AddbankcardActivity add = Robolectric.buildActivity(AddbankcardActivity.class, shadowOf(bank).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.lay_selectbank).performClick();
        SelectOpenBankActivity banks = Robolectric.buildActivity(SelectOpenBankActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        ListView list = banks.findViewById(R.id.open_bank_listviiew);
        waitFor(() -> list.getAdapter().getCount() == 3);
        shadowOf(list).populateItems();
        assertEquals("5万", ((TextView) list.getChildAt(0).findViewById(R.id.txt_maxmoney)).getText().toString());
        assertEquals("5000元", ((TextView) list.getChildAt(1).findViewById(R.id.txt_maxmoney)).getText().toString());
        shadowOf(list).performItemClick(1);
        assertEquals(true, banks.isFinishing());
        assertEquals("中国建设银行", ((TextView) add.findViewById(R.id.txt_select_bankname)).getText().toString());
    }

    @Test
    public void bindingStopsAtAMissingField() {
        AddbankcardActivity add = Robolectric.buildActivity(AddbankcardActivity.class).setup().get();
        add.findViewById(R.id.selectbank_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click listener takes clicks again once the looper runs
        assertEquals("请输入您的真实姓名!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.real_name)).setText("张三");
        ((EditText) add.findViewById(R.id.real_card)).setText("11010519491231002X");
        add.findViewById(R.id.selectbank_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入银行卡号!", ShadowToast.getTextOfLatestToast());
    }
}

package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account compensation is paid to, and the transaction records, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CompensationMoneyTest {

    @Before
    public void signIn() {
        AppState.token = "token-13800138000";
        AppState.phoneNumber = "13800138000";
    }

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void defaultAccountIsChangedInTheListAndItsAlipayAccountEdited() throws Exception {
        CompensationMoney_Install install = Robolectric.buildActivity(CompensationMoney_Install.class).setup().get();
        waitFor(() -> install.findViewById(R.id.layout_haveprompt).isShown());
        assertEquals("支付宝", text(install, R.id.bank_type));
        assertEquals("zhangsan@example.com", text(install, R.id.compension_phone_card));

        install.findViewById(R.id.lay_update_compensionmoney).performClick();
        CompensationMoney_Update update = Robolectric.buildActivity(CompensationMoney_Update.class,
                shadowOf(install).getNextStartedActivity()).setup().get();
        ListView list = update.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() == 5); // pull header, two accounts, the add rows, load footer
        shadowOf(list).populateItems();
        assertEquals("**** **** **** 0123", ((TextView) list.getChildAt(2).findViewById(R.id.compension_phone_card)).getText().toString());
        shadowOf(list).performItemClick(2);
        waitFor(update::isFinishing);

        install.findViewById(R.id.compension_edit).performClick();
        Intent edit = shadowOf(install).getNextStartedActivity();
        AddAlipayActivity alipay = Robolectric.buildActivity(AddAlipayActivity.class, edit).setup().get();
        assertEquals("修改支付宝", text(alipay, R.id.toorbar_txt_main_title));
        assertEquals("13800138000", text(alipay, R.id.compensionmoney_alipay_phone));
        ((EditText) alipay.findViewById(R.id.compensionmoney_alipay_name)).setText("zhangsan@example.org");
        ((EditText) alipay.findViewById(R.id.compensionmoney_alipay_realname)).setText("张三");
        ((EditText) alipay.findViewById(R.id.compensionmoney_alipay_code)).setText("123456");
        alipay.findViewById(R.id.compensionmoney_submit_btn).performClick();
        waitFor(alipay::isFinishing);
        assertEquals("赔付金账号修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingAnAlipayAccountNeedsItsFieldsAndIsAnAddition() throws Exception {
        AddAlipayActivity alipay = Robolectric.buildActivity(AddAlipayActivity.class).setup().get();
        assertEquals("添加支付宝", text(alipay, R.id.toorbar_txt_main_title));
        alipay.findViewById(R.id.compensionmoney_submit_btn).performClick();
        assertEquals("请输入支付宝账户!", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // the click listener takes clicks again once the looper runs
        ((EditText) alipay.findViewById(R.id.compensionmoney_alipay_name)).setText("lisi@example.com");
        ((EditText) alipay.findViewById(R.id.compensionmoney_alipay_realname)).setText("李四");
        alipay.findViewById(R.id.compensionmoney_submit_btn).performClick();
        waitFor(alipay::isFinishing);
        assertEquals("赔付金账号添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transactionRecordsShowAmountsAndStatuses() throws Exception {
        OrderTransactionRecord record = Robolectric.buildActivity(OrderTransactionRecord.class).setup().get();
        ListView list = record.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() == 5);
        shadowOf(list).populateItems();
        assertEquals("1280元", ((TextView) list.getChildAt(1).findViewById(R.id.order_item_amount)).getText().toString());
        assertEquals("付款成功", ((TextView) list.getChildAt(1).findViewById(R.id.order_item_status)).getText().toString());
        assertEquals("待付款", ((TextView) list.getChildAt(2).findViewById(R.id.order_item_status)).getText().toString());
        assertEquals("0.00元", ((TextView) list.getChildAt(3).findViewById(R.id.order_item_amount)).getText().toString());
        assertTrue(record.findViewById(R.id.xListView).isShown());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

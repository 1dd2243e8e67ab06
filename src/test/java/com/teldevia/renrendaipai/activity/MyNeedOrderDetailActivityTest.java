package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.closeAll;
import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.open;
import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.shown;
import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An order's detail: its figures from the backend, paying, copying its id, its trace and renewal. */
@RunWith(RobolectricTestRunner.class)
public class MyNeedOrderDetailActivityTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    private static MyNeedOrderDetailActivity detail(String... extras) throws Exception {
        Intent intent = new Intent().putExtra("orderid", "3002").putExtra("demandid", "2005").putExtra("ordertype", "1");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(MyNeedOrderDetailActivity.class, intent);
    }

    @Test
    public void anUnpaidOrderShowsItsFiguresAndGoesToPay() throws Exception {
        MyNeedOrderDetailActivity detail = detail("payStatus", "0", "invoiceMoney", "36");
        View root = detail.getWindow().getDecorView();
        waitFor(() -> shown(root, "¥1186"));
        RecyclerView steps = detail.findViewById(R.id.recycler);
        assertEquals("已审核", ((TextView) steps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.show_title)).getText().toString());
        waitFor(() -> shown(root, "1月拍牌未拍中，等待付款"));

        detail.findViewById(R.id.txt_CopyOrder).performClick();
        assertEquals("订单ID已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("3002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.btn_item_paymoney).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3002", pay.getStringExtra("orderIds"));
        assertEquals("36", pay.getStringExtra("invoiceMoney"));
    }

    @Test
    public void theFollowUpShowsTheWholeTrace() throws Exception {
        MyNeedOrderDetailActivity detail = detail("payStatus", "0");
        detail.findViewById(R.id.myneeddetail_orderfollow_lay).performClick();
        MyNeedOrderDetail_follow_Activity follow = open(MyNeedOrderDetail_follow_Activity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView trace = follow.findViewById(R.id.recycler_two);
        waitFor(() -> trace.getAdapter().getItemCount() == 4);
        assertNotNull(shown(follow.getWindow().getDecorView(), "订单已提交，等待审核"));
    }

    @Test
    public void renewingSendsTheChosenBidForTheOrder() throws Exception {
        MyNeedOrderDetailActivity detail = detail("orderid", "3001", "demandStatus", "9", "checkStatus", "1");
        detail.findViewById(R.id.btn_submit_xb).performClick();
        PopupWindow bids = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ListView list = bids.getContentView().findViewById(R.id.xListView_y);
        list.performItemClick(null, 2, 0);
        bids.getContentView().findViewById(R.id.btn_submit_y).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        waitFor(() -> "续标成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_submit_xb).getVisibility());
    }

    @Test
    public void aBidOfTheSignedInUsersIdentityIsRenewedWithoutTheWarning() throws Exception {
        AppState.loginIdCardNo = "310101198505052345";
        MyNeedOrderDetailActivity detail = detail("orderid", "3001", "demandStatus", "9", "checkStatus", "1");
        detail.findViewById(R.id.btn_submit_xb).performClick();
        PopupWindow bids = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ((ListView) bids.getContentView().findViewById(R.id.xListView_y)).performItemClick(null, 2, 0);
        bids.getContentView().findViewById(R.id.btn_submit_y).performClick();
        assertEquals("是否确认续标？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void statusesChooseTheProgressAndTheRenewButton() throws Exception {
        MyNeedOrderDetailActivity none = detail("demandStatus", "2", "orderid", "");
        assertEquals("无人接单", ((TextView) none.findViewById(R.id.text_jing)).getText().toString());
        assertEquals(View.GONE, none.findViewById(R.id.recycer_show).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.btn_submit_xb).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.btn_item_paymoney).getVisibility());

        MyNeedOrderDetailActivity checking = detail("demandStatus", "9", "checkStatus", "4");
        assertEquals(View.GONE, checking.findViewById(R.id.btn_submit_xb).getVisibility());
        assertEquals(View.VISIBLE, checking.findViewById(R.id.layout_invoce).getVisibility());
    }
}

package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.style.WheelView2;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a demand from a bid document's row, through the probability check to the success page. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewNeedActivityTest {
    private CreateNewNeedActivity screen;

    @Before
    public void openWithABidDocument() throws Exception {
        AppState.token = "token-13912345678";
        AppState.phoneNumber = "13912345678";
        screen = Robolectric.buildActivity(CreateNewNeedActivity.class,
                new Intent().putExtra("bidNumber", "52067890")).setup().get();
        TextView bid = screen.findViewById(R.id.createneed_select_binding);
        waitFor(() -> !bid.isEnabled() && "52067890".equals(bid.getText().toString()));
        chooseTimes(screen);
    }

    private static void chooseTimes(CreateNewNeedActivity form) {
        form.findViewById(R.id.createneed_select_times).performClick();
        View times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View wheel = times.findViewById(R.id.wheel);
        wheel.layout(0, 0, 300, 150);
        wheel.draw(new Canvas(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888)));
        times.findViewById(R.id.right).performClick();
    }

    @After
    public void signOut() {
        AppState.token = "";
        AppState.phoneNumber = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void publishedDemandOpensTheSuccessPage() throws Exception {
        ((TextView) screen.findViewById(R.id.createneed_editxt_price_dp)).setText("12000");
        ((TextView) screen.findViewById(R.id.createneed_editxt_price_pf)).setText("1200");
        screen.findViewById(R.id.btn_createneed).performClick();
        Dialog confirm = waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.teldevia.renrendaipai.dialog.OrderDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.button).performClick();
        Intent next = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(OrderSuccPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void anotherBidSetsTheTimesTheCompensationIsSplitBy() throws Exception {
        CreateNewNeedActivity form = Robolectric.buildActivity(CreateNewNeedActivity.class).setup().get();
        form.findViewById(R.id.createneed_select_binding).performClick();
        ListView bids = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview_myorder);
        waitFor(() -> bids.getAdapter() != null && bids.getAdapter().getCount() == 2);
        bids.performItemClick(null, 1, 0); // six times
        chooseTimes(form);
        form.findViewById(R.id.createneed_select_binding).performClick();
        bids.performItemClick(null, 0, 0); // four times
        ((TextView) form.findViewById(R.id.createneed_editxt_price_pf)).setText("1200");
        assertEquals("每次不中赔300元", ((TextView) form.findViewById(R.id.createneed_txt_single_payment)).getText().toString());
    }

    @Test
    public void aBidWithFewerTimesAfterTheMostOfAnotherOffersItsOwnMost() throws Exception {
        CreateNewNeedActivity form = Robolectric.buildActivity(CreateNewNeedActivity.class).setup().get();
        form.findViewById(R.id.createneed_select_binding).performClick();
        ListView bids = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview_myorder);
        waitFor(() -> bids.getAdapter() != null && bids.getAdapter().getCount() == 2);
        bids.performItemClick(null, 1, 0); // six times
        chooseTimes(form);
        ((WheelView2) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wheel)).setCenterItem(5);
        chooseTimes(form); // 6次(最大)
        form.findViewById(R.id.createneed_select_binding).performClick();
        bids.performItemClick(null, 0, 0); // four times
        chooseTimes(form);
        assertEquals("4次(最大)", ((TextView) form.findViewById(R.id.createneed_select_times)).getText().toString());
    }

    @Test
    public void missingPriceIsNamedAndAHighPriceIsQuestioned() throws Exception {
        screen.findViewById(R.id.btn_createneed).performClick();
        assertEquals("请输入代拍价格", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.createneed_editxt_price_dp)).setText("35000");
        ((TextView) screen.findViewById(R.id.createneed_editxt_price_pf)).setText("1200");
        screen.findViewById(R.id.btn_createneed).performClick();
        Dialog tip = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals(screen.getString(R.string.createneed_dialog_3), ((TextView) tip.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void goingOnPastTheWarningStillNeedsTheCarBrand() throws Exception {
        screen.findViewById(R.id.txt_car_intention).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_buy).performClick();
        ((TextView) screen.findViewById(R.id.createneed_editxt_price_dp)).setText("35000");
        ((TextView) screen.findViewById(R.id.createneed_editxt_price_pf)).setText("1200");
        screen.findViewById(R.id.btn_createneed).performClick();
        Dialog tip = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog ? ShadowDialog.getLatestDialog() : null);
        tip.findViewById(R.id.button2).performClick();
        assertEquals("请选择车辆品牌", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCarPickerRebuiltByTheSystemClosesInsteadOfCrashing() throws Exception {
        org.robolectric.android.controller.ActivityController<CreateNewNeedActivity> form = Robolectric.buildActivity(CreateNewNeedActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.get().findViewById(R.id.txt_car_brand).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(form.get().getSupportFragmentManager().findFragmentByTag("CarPicker") != null);
        form.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(form.get().getSupportFragmentManager().findFragmentByTag("CarPicker") == null);
    }

    @Test
    public void savedInvoiceComesBackAndIsCharged() throws Exception {
        TeamOrderConfirmation_Invoice_Activity invoice = openInvoice();
        invoice.findViewById(R.id.invoice_btn).performClick();
        waitFor(invoice::isFinishing);
        assertEquals("发票信息保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("12960", ((TextView) screen.findViewById(R.id.txt_end_money)).getText().toString());
    }

    @Test
    public void companyInvoiceNeedsATaxCodeAndLeavingDropsTheCharge() throws Exception {
        TeamOrderConfirmation_Invoice_Activity invoice = openInvoice();
        invoice.findViewById(R.id.txt_company).performClick();
        invoice.findViewById(R.id.invoice_btn).performClick();
        assertEquals("请输入公司税号", ShadowToast.getTextOfLatestToast());

        invoice.findViewById(R.id.toorbar_layout_main_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertTrue(invoice.isFinishing());
        assertEquals("12000", ((TextView) screen.findViewById(R.id.txt_end_money)).getText().toString());
    }

    /** Price 12000, then the invoice option: the invoice screen, prefilled with the last invoice. */
    private TeamOrderConfirmation_Invoice_Activity openInvoice() throws Exception {
        ((TextView) screen.findViewById(R.id.createneed_editxt_price_dp)).setText("12000");
        screen.findViewById(R.id.lay_invoce_yes).performClick();
        TeamOrderConfirmation_Invoice_Activity invoice = Robolectric.buildActivity(TeamOrderConfirmation_Invoice_Activity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView title = invoice.findViewById(R.id.invoice_headname);
        waitFor(() -> "张三".equals(title.getText().toString()));
        return invoice;
    }
}

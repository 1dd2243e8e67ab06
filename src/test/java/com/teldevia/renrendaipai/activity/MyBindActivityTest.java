package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.ocr_upload.OcrAddBidActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.dialog.RemarkDialog;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MyBindActivityTest {

    @Before
    public void signIn() {
        AppState.token = "token-1";
        AppState.phoneNumber = "13912345678";
        AppState.platformType = "";
        AppState.loginPlatform = "";
    }

    @After
    public void dropAnswersStillOnTheWay() {
        AppState.platformType = "";
        AppState.loginPlatform = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    /** Runs the main looper until the backend's answer has arrived. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shows");
    }

    private static View row(ListView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private MyBindActivity openList() throws InterruptedException {
        MyBindActivity page = Robolectric.buildActivity(MyBindActivity.class).setup().get();
        ListView list = page.findViewById(R.id.xListView);
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return page;
    }

    @Test
    public void listShowsTheBackendsBidsAndDeletingOneDropsItsRow() throws Exception {
        MyBindActivity page = openList();
        ListView list = page.findViewById(R.id.xListView);
        int rows = list.getAdapter().getCount();
        View first = row(list, 0);
        assertEquals("52817364", text(first, R.id.mybind_item_bindnumber));
        assertEquals("待审核", text(first, R.id.mybind_item_zhuangtai));

        first.findViewById(R.id.bin_delete).performClick();
        shown(MessageDialog2.class).findViewById(R.id.button2).performClick();
        await(() -> list.getAdapter().getCount() < rows);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("60392718", text(row(list, 0), R.id.mybind_item_bindnumber));
    }

    @Test
    public void statusDecidesTheRowsLabelAndActions() throws Exception {
        ListView list = openList().findViewById(R.id.xListView);
        View pending = row(list, 0), rejected = row(list, 1), ordered = row(list, 2);
        // pending, not activated, no application date: order, activate, set the date, upload the times screenshot
        assertEquals(View.VISIBLE, pending.findViewById(R.id.bit_temorder).getVisibility());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.bin_applytime).getVisibility());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.bin_times_pic).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.bin_update).getVisibility());
        // rejected: only editing it again
        assertEquals("已驳回", text(rejected, R.id.mybind_item_zhuangtai));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.bin_update).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.bit_temorder).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.bin_applytime).getVisibility());
        // ordered: no action beyond the detail; no name shows a dash
        assertEquals("已下单", text(ordered, R.id.mybind_item_zhuangtai));
        assertEquals("——", text(ordered, R.id.mybind_item_bidname));
        assertEquals(View.GONE, ordered.findViewById(R.id.bin_update).getVisibility());
        assertEquals(View.GONE, ordered.findViewById(R.id.bit_temorder).getVisibility());
    }

    @Test
    public void remarkAndApplicationDateReachTheBackendAndTheRow() throws Exception {
        AppState.platformType = "1";
        AppState.loginPlatform = "1";
        MyBindActivity page = openList();
        ListView list = page.findViewById(R.id.xListView);
        row(list, 0).findViewById(R.id.bin_remark).performClick();
        RemarkDialog remark = shown(RemarkDialog.class);
        remark.findViewById(R.id.btn_remark_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) remark.findViewById(R.id.edit_remark)).setText("父亲的标书");
        remark.findViewById(R.id.btn_remark_ok).performClick();
        await(() -> "备注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("备注: 父亲的标书", text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), R.id.txt_remarks));

        page.prepareDatePicker(0, "52817364");
        shown(androidx.appcompat.app.AlertDialog.class).getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addOpensTheEntryScreenTheBackendNames() throws Exception {
        MyBindActivity page = openList();
        page.findViewById(R.id.lay_addbid).performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(SelectBidActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        String[][] answers = {{"0000", "3", OcrAddBidActivity.class.getName()}, {"0000", "2", CreateNewBindActivity.class.getName()},
                {"9001", "1", CreateNewBindActivity.class.getName()}};
        for (String[] answer : answers) {
            Voice_Model model = new Voice_Model();
            model.setErrorCode(answer[0]);
            model.setData(answer[1]);
            page.navigateToBindPage(model);
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(answer[2], next.getComponent().getClassName());
        }
        AppState.phoneNumber = "";
        page.findViewById(R.id.lay_addbid).performClick();
        assertEquals(com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}

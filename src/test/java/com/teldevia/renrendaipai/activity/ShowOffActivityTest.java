package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Sharing a winning order, the older page: the order's share content, a screenshot of it, the share board. */
@RunWith(RobolectricTestRunner.class)
public class ShowOffActivityTest {

    @Test
    public void showsTheShareContentAndItsScreenshotOpensTheShareBoard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShowOffActivity page = Robolectric.buildActivity(ShowOffActivity.class,
                new Intent().putExtra("orderId", "A100")).setup().visible().get();
        waitFor(() -> page.findViewById(R.id.progressbar).getVisibility() != View.VISIBLE);
        String content = ((TextView) page.findViewById(R.id.showoff_txt_content)).getText().toString();
        assertTrue(content, content.contains("亲爱的张伟") && content.contains("第3次中标") && content.contains("超过了87%"));
        assertEquals("2026-12-18\n蓝鲸助手客服中心", ((TextView) page.findViewById(R.id.showoff_txt_time)).getText().toString());

        page.findViewById(R.id.btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.share_ren).getVisibility());
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, board.getListView().getAdapter().getCount());
    }
}

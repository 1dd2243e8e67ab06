package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;

import com.teldevia.renrendaipai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sharing a winning order: a screenshot of the page, the share board, the share through the Umeng stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShowOffwebviewActivityTest {

    @Test
    public void screenshotOpensTheShareBoardAndSharingSaysWeChatIsMissing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShowOffwebviewActivity page = Robolectric.buildActivity(ShowOffwebviewActivity.class,
                new Intent().putExtra("orderId", "A100").putExtra("bidNumber", "52056789")).setup().visible().get();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.btn).performClick();
        ShadowLooper.idleMainLooper();

        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, board.getListView().getAdapter().getCount());
        shadowOf(board).clickOnItem(0);
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
    }
}

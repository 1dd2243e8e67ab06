package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.service.DownLoadAppService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Checking for updates from "more": /appVersion/getVersion.do through the version service to the update offer. */
@RunWith(RobolectricTestRunner.class)
public class CheckVersionTest {

    private Application app;

    @Before
    public void storageGranted() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadHandedToTheSystem() throws Exception {
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        more.findViewById(R.id.layout_more12).performClick();
        Intent check = waitFor(() -> shadowOf(app).getNextStartedService());
        assertEquals(DownLoadAppService.class.getName(), check.getComponent().getClassName());
        Robolectric.buildService(DownLoadAppService.class, check).create().startCommand(0, 1);

        Intent offer = waitFor(() -> shadowOf(app).getNextStartedActivity());
        CustomVersionDialogActivity shown = Robolectric.buildActivity(CustomVersionDialogActivity.class, offer).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新版本请及时更新", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("新增智能推荐"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/download/renrendaipai.apk"));
    }

    @Test
    public void theCurrentVersionSaysThereIsNone() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        more.findViewById(R.id.layout_more12).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}

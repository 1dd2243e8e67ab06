package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UploadBindPicturTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** Taps the picture without the permissions; returns the request the screen sent to the system. */
    private ShadowActivity.PermissionsRequest tapPicture(UploadBindPictur page) {
        page.findViewById(R.id.select_img_upload_piture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertNotNull(request);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        return request;
    }

    @Test
    public void grantedPermissionsOpenThePhotoPopupAndAlwaysDeniedOnesTheSettingsDialog() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(PERMISSIONS);
        UploadBindPictur page = Robolectric.buildActivity(UploadBindPictur.class).setup().get();

        // The user allows: AndPermission hands the result to onSucceed, which opens the camera/album popup.
        ShadowActivity.PermissionsRequest request = tapPicture(page);
        assertNull(shadowOf(app).getLatestPopupWindow());
        shadowOf(app).grantPermissions(PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().dismiss();

        // The user denies once more with "don't ask again": onFailed shows the dialog that leads to the settings.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        request = tapPicture(page);
        int[] cameraDenied = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, cameraDenied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog2 && dialog.isShowing());

        // A plain denial (the system would ask again) shows nothing.
        dialog.dismiss();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, cameraDenied);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /** Picks an image through the screen's album entry: the system chooser answers with a file. */
    private static void pickImage(android.app.Activity page) throws Exception {
        File image = new File(page.getCacheDir(), "bid.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        page.findViewById(R.id.select_img_upload_piture).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.albumsBtn).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(page).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        page.findViewById(R.id.btn_uploadpicture).performClick();
    }

    @Test
    public void aPickedImageIsUploadedAndItsUrlHandedBackToTheForm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        AppState.token = "token-1";
        AppState.lastLoginTime = "";
        UploadBindPictur photo = Robolectric.buildActivity(UploadBindPictur.class).setup().get();
        pickImage(photo);
        MyBindActivityTest.await(() -> !AppState.lastLoginTime.isEmpty());
        assertTrue(AppState.lastLoginTime.startsWith("https://m.app-host.example/uploads/"));

        String[] timesUrl = new String[1];
        UploadBind_TimesPictur.setUploadListener(text -> timesUrl[0] = text);
        UploadBind_TimesPictur times = Robolectric.buildActivity(UploadBind_TimesPictur.class).setup().get();
        pickImage(times);
        MyBindActivityTest.await(() -> timesUrl[0] != null);
        assertTrue(timesUrl[0].startsWith("https://m.app-host.example/uploads/"));
    }
}

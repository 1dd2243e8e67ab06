package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.dialog.MessageDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
}

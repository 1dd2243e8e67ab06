// Stand-in for AndPermission (com.yanzhenjie.permission 1.0.x), built on the framework's runtime permissions.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    private AndPermission() {
    }

    public static boolean hasPermission(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when one of the denied permissions may no longer be asked for ("don't ask again"). */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Fragment fragment, List<String> deniedPermissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static Request with(Activity activity) {
        return new PermissionRequest(activity, null);
    }

    public static Request with(Fragment fragment) {
        return new PermissionRequest(null, fragment);
    }

    /** Hands the outcome of a request to the listener: onSucceed when all were granted, else onFailed with the denied ones. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
            PermissionListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    private static final class PermissionRequest implements Request {
        private final Activity activity;
        private final Fragment fragment;
        private int requestCode;
        private String[] permissions = new String[0];

        PermissionRequest(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        @Override
        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        @Override
        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Asks the system; when every permission is already held the caller's result hook is called at once. */
        @Override
        public void send() {
            Context context = activity != null ? activity : fragment.getContext();
            if (hasPermission(context, permissions)) {
                int[] results = new int[permissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                if (activity != null) {
                    activity.onRequestPermissionsResult(requestCode, permissions, results);
                } else {
                    fragment.onRequestPermissionsResult(requestCode, permissions, results);
                }
            } else if (activity != null) {
                activity.requestPermissions(permissions, requestCode);
            } else {
                fragment.requestPermissions(permissions, requestCode);
            }
        }
    }
}

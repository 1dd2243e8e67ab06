/*
 * Shows a short toast centred on screen with an ok_img icon before the message, then passes the
 * toast to VdsAgent.showToast.
 */
package com.teldevia.renrendaipai.style;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.teldevia.renrendaipai.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ToastUtil {
    public static void show(Context context, String messg) {
        Toast toast=Toast.makeText(context, messg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // The image is added only when the default toast view is a LinearLayout.
        if (toast.getView() instanceof LinearLayout) {
            LinearLayout toastView = (LinearLayout) toast.getView();
            // Index 0 in addView puts the icon ahead of the default message text inside the toast
            // layout.
            ImageView imageCodeProject = new ImageView(context);
            imageCodeProject.setImageResource(R.mipmap.ok_img);
            //addView改变布局
            toastView.addView(imageCodeProject,0);
        }

        toast.show();
        VdsAgent.showToast(toast);
    }
}

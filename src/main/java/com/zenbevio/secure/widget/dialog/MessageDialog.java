package com.zenbevio.secure.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.ui.Res;

/**
 * A message with one or two buttons (button1 confirms, button2 cancels). A null confirm listener
 * leaves only the cancel button, which then reads "确定"; the caller's listener decides what a
 * button does, dismissing included.
 */
public class MessageDialog extends BaseDialog {

    MessageDialog(Activity activity) {
        super(activity);
    }

    public static MessageDialog show(Activity activity, String message, View.OnClickListener confirm,
                                     View.OnClickListener cancel) {
        return show(activity, message, confirm, Res.Str.confirm, cancel, confirm == null ? Res.Str.confirm : Res.Str.dialogConfirm, null);
    }

    public static MessageDialog show(Activity activity, String message, View.OnClickListener confirm,
                                     View.OnClickListener cancel, Drawable image) {
        return show(activity, message, confirm, Res.Str.confirm, cancel, confirm == null ? Res.Str.confirm : Res.Str.dialogConfirm, image);
    }

    public static MessageDialog show(Activity activity, String message, View.OnClickListener confirm, String confirmText,
                                     View.OnClickListener cancel, String cancelText) {
        return show(activity, message, confirm, confirmText, cancel, cancelText, null);
    }

    private static MessageDialog show(Activity activity, String message, View.OnClickListener confirm, String confirmText,
                                      View.OnClickListener cancel, String cancelText, Drawable image) {
        MessageDialog dialog = new MessageDialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        if (image != null) {
            ImageView imageView = new ImageView(activity);
            imageView.setImageDrawable(image);
            layout.addView(imageView);
        }
        TextView text = new TextView(activity);
        text.setText(message);
        layout.addView(text);
        if (confirm != null) {
            layout.addView(button(activity, android.R.id.button1, confirmText, confirm));
        }
        if (cancel != null) {
            layout.addView(button(activity, android.R.id.button2, cancelText, cancel));
        }
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private static Button button(Activity activity, int id, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}

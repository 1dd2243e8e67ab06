/*
 * Dialog built from a theme and layout resource given by the caller, which touching outside the
 * window does not dismiss.
 */
package com.teldevia.renrendaipai.style;

import android.app.Dialog;
import android.content.Context;

public class ContentDialog extends Dialog {
    private int layoutRes;//布局文件

    public ContentDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        this.setContentView(layoutRes);
        this.layoutRes=layoutRes;
        //点击空白处不关闭
        setCanceledOnTouchOutside(false);
    }
}

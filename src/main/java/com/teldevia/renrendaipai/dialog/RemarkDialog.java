package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;

/**
 * Edits a remark: one text field, a cancel and a confirm button. A button without a listener
 * dismisses the dialog. Like the other dialogs, the setters need show() to have run.
 */
public class RemarkDialog extends BaseDialog2<RemarkDialog> {
    private EditText remarkEdit;
    private Button cancelButton;
    private Button okButton;
    private DialogClickListener cancelListener;
    private DialogClickListener okListener;

    public RemarkDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.dialog_remark, null);
        remarkEdit = ViewFinder.find(inflate, R.id.edit_remark);
        cancelButton = ViewFinder.find(inflate, R.id.btn_remark_cancel);
        okButton = ViewFinder.find(inflate, R.id.btn_remark_ok);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.WHITE, dpToPx(5)));
        return inflate;
    }

    @Override
    public void setListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setOnButtonClickListeners(DialogClickListener cancelListener, DialogClickListener okListener) {
        this.cancelListener = cancelListener;
        this.okListener = okListener;
    }

    public void setRemark(String remark) {
        remarkEdit.setText(remark);
        if (remark != null) {
            remarkEdit.setSelection(remark.length());
        }
    }

    public String getRemark() {
        return remarkEdit.getText().toString().trim();
    }
}

/*
 * Shows a full-width static dialog, inflated from a layout, whose only interactive view is a close
 * icon. createView caches the icon and setListeners wires it, so setListeners needs createView to
 * have run first. A click calls cancelListener, or dismisses when no listener is set.
 */
package com.teldevia.renrendaipai.dialog2.active;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ActiveWayDialog extends BaseDialog2<ActiveWayDialog> {
	protected DialogClickListener leftListener;
	protected DialogClickListener rightListener;
	protected DialogClickListener cancelListener;

    private ImageView closeImage;

	public ActiveWayDialog(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		// 初始化控件
		widthScale(1f);
		setCanceledOnTouchOutside(false);
		View inflate = View.inflate(context, R.layout.activewaydialog, null);
		closeImage = ViewFinder.find(inflate, R.id.imgClose);
		inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
		return inflate;
	}

	@Override
	public void setListeners() {
		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// When a listener is set it replaces dismiss, so it must close the dialog itself
				// if the dialog should close.
				if (cancelListener != null) {
					cancelListener.onClick();
				} else {
					dismiss();
				}
			}
		});
	}

	/**
	 * A single listener, or the third of three, becomes cancelListener, the listener the close
	 * icon uses. Counts outside one to three throw IllegalStateException.
	 */
	public void setButtonListeners(DialogClickListener... onBtnClickLs) {
		if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
			throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
		} else {
			if (onBtnClickLs.length == 1) {
				cancelListener = onBtnClickLs[0];
			}else if (onBtnClickLs.length == 2) {
				leftListener = onBtnClickLs[0];
				rightListener = onBtnClickLs[1];
			}else if (onBtnClickLs.length == 3) {
				leftListener = onBtnClickLs[0];
				rightListener = onBtnClickLs[1];
				cancelListener = onBtnClickLs[2];
			}
		}
	}
}

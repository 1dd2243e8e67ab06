/*
 * Builds a full-width dialog with an HTML title and body, a remote avatar image, a confirm button
 * and a close icon. createView inflates the layout and caches the views in fields. setListeners
 * then wires clicks on those views, and the chained setters fill the same views, so both need
 * createView to have run first. The close icon calls leftListener and the button calls
 * rightListener, and each falls back to dismiss when its listener is unset.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class WxVipDialog extends BaseDialog2<WxVipDialog> {

	/**
	 * Filled by setButtonListeners. When a listener is set, a click calls it instead of
	 * dismissing, so the listener must close the dialog itself if it should close.
	 */
	protected DialogClickListener leftListener;
	protected DialogClickListener rightListener;
	protected DialogClickListener cancelListener;

	private TextView titleText,contentText;
	private ImageView headImage,closeImage;
	private Button confirmButton;

	public WxVipDialog(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		widthScale(1.0f);
		// With both cancel flags off, neither the back key nor an outside tap closes the dialog;
		// only the close icon and the confirm button do.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		setAnimator(new com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator());
		setDecorator(new com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator());
		View inflate = View.inflate(context, R.layout.dialog_wx_vip, null);
		titleText = ViewFinder.find(inflate, R.id.txt_title);
		contentText = ViewFinder.find(inflate, R.id.txt_content);
		headImage = ViewFinder.find(inflate, R.id.head_img);
		confirmButton = ViewFinder.find(inflate, R.id.button);
		closeImage = ViewFinder.find(inflate, R.id.img_del);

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
				if (leftListener != null) {
					leftListener.onClick();
				} else {
					dismiss();
				}
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (rightListener != null) {
					rightListener.onClick();
				} else {
					dismiss();
				}
			}
		});
	}


	/**
	 * Maps listeners by count: one sets only cancelListener, two set left and right, three set all
	 * three, and zero or more than three throw. The clicks here read only left and right, so pass
	 * two or three listeners to change the close and confirm actions.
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
	/**
	 * Parses the text as HTML, so markup in it is rendered as styled text rather than shown
	 * literally.
	 */
	public WxVipDialog setContent(String content){
		contentText.setText(Html.fromHtml(content));
		return this;
	}
	/**
	 * A null or empty URL leaves the image from the layout untouched; otherwise Glide shows the
	 * placeholder until the remote image loads into headImage.
	 */
	public WxVipDialog setHeadImage(String headImg){
		if (!TextUtils.isEmpty(headImg)) {
			Glide.with(context).load(headImg).placeholder(R.mipmap.wx_head_img).into(headImage);
		}
		return this;
	}
	public WxVipDialog setTitle(String title){
		titleText.setText(Html.fromHtml(title));
		return this;
	}
}

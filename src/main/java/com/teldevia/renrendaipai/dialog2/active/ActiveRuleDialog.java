/*
 * Shows a full-width dialog holding a Tencent SDK WebView and a close icon, and loads the invite
 * rule page into the WebView. createView inflates the layout and finds both views, then configures
 * and loads the WebView through initWebView. Clicking close destroys the WebView before it calls
 * cancelListener or dismisses.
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
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class ActiveRuleDialog extends BaseDialog2<ActiveRuleDialog> {
	protected DialogClickListener leftListener;
	protected DialogClickListener rightListener;
	protected DialogClickListener cancelListener;
    private ImageView closeImage;
    private WebSettings webSettings;
    private WebView webView;

	public ActiveRuleDialog(Context context) {
		super(context);
	}

	/**
     * 初始化WebView
     */
    private void initWebView() {
        // The page address comes from ApiUrls.inviteRulePageUrl. Loading starts here, and
        // VdsAgent.loadUrl reports the same URL to the GrowingIO SDK.
        String url = ApiUrls.inviteRulePageUrl;
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置允许使用JS脚本
        webSettings.setDisplayZoomControls(true);// 设置显示缩放控件
        webSettings.setBlockNetworkImage(false);// 不阻止加载网络图片
        webSettings.setLoadsImagesAutomatically(true); //自动加载图片
        webSettings.setUseWideViewPort(true); //支持viewport
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setDefaultTextEncodingName("UTF-8"); // 设置编码
        webSettings.setAllowContentAccess(true); // 允许访问ContentProvider内容
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //让网页宽度适应窗口宽度（否则宽度或宽于手机宽度）
        webSettings.setLoadWithOverviewMode(true); //让网页比例适应手机屏幕（否则网络页面放大，手机显示只占一部分）
        webSettings.setCacheMode(-1);//默认的缓存使用模式
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件
        webSettings.setSupportZoom(true);//设置支持缩放，使页面随手势缩放
    }
	
	@Override
	public View createView() {
		// 初始化控件
		widthScale(1f);
		setCanceledOnTouchOutside(false);
		View inflate = View.inflate(context, R.layout.activeruledialog, null);
		closeImage = ViewFinder.find(inflate, R.id.imgClose);
		webView = ViewFinder.find(inflate, R.id.tbs_webview);
		inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
		// initWebView must run after webView is assigned above, or loadUrl is called on null.
		initWebView();
		return inflate;
	}

	@Override
	public void setListeners() {
		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
			    // The WebView is destroyed on every close click, before the listener runs, so it
			    // must not be loaded or shown again after this.
			    if(webView != null){
				    webView.destroy ();
                }
				// The close icon reads only cancelListener, which setButtonListeners sets from a
				// single argument or from the third of three.
				if (cancelListener != null) {
					cancelListener.onClick();
				} else {
					dismiss();
				}
			}
		});
	}

	/**
	 * Rejects fewer than one or more than three listeners with IllegalStateException. To change
	 * the close action, pass it as the only listener or as the third.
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

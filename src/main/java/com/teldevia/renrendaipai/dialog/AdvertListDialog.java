/*
 * Shows a dialog that the user cannot cancel, with a banner of advert images, a close icon and a
 * tappable row that toggles a checkbox. createView inflates the layout and keeps the child views
 * in fields, so setListeners, setAdvertList, isChecked and showCheckLayout all need it to have run
 * first. setAdvertList binds each advert to a page and makes its image open AoTuWebviewActivity
 * for http links. setButtonListeners decides whether the close icon calls a listener or dismisses,
 * and a caller reads isChecked to learn the checkbox state.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.List;

public class AdvertListDialog extends BaseDialog2<AdvertListDialog> {
    private ImageView closeImage;
    private CheckBox checkBox;
    private LinearLayout checkLayout;
    private BannerViewPager bannerPager;
    private TransIndicator indicator;
    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    public AdvertListDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        // Both cancel paths are off, so back presses and outside taps leave the dialog open; it
        // closes only through the close icon or a dismiss call from outside.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        View inflate = View.inflate(context, R.layout.dialog_advert_list, null);
        checkLayout = (LinearLayout) ViewFinder.find(inflate, R.id.lay_check);
        checkBox = (CheckBox) ViewFinder.find(inflate, R.id.checkbox);
        closeImage = (ImageView) ViewFinder.find(inflate, R.id.del_img);
        bannerPager = (BannerViewPager) ViewFinder.find(inflate, R.id.loop_viewpager_xr);
        indicator = (TransIndicator) ViewFinder.find(inflate, R.id.indicator);

        // The fill #00000000 has alpha 00, so the rounded background is fully transparent and only
        // the layout's own views are seen.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        // The whole row is the hit target, so a tap anywhere on it flips the checkbox: checked
        // becomes unchecked and unchecked becomes checked.
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        });
        return inflate;
    }

    @Override
    public void setListeners() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A set listener replaces the default dismiss, so that listener must dismiss the
                // dialog itself if the dialog should close.
                if (thirdListener != null) {
                    thirdListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Reads the live checkbox state, which the row click in createView toggles; it needs
     * createView to have run.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Only one to three listeners are accepted; zero or four throw IllegalStateException
        // before any field changes.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        // One listener goes to thirdListener, the close icon's slot. Two fill only firstListener
        // and secondListener, leaving the close icon on its earlier listener or on plain dismiss.
        // Three fill all slots in order.
        if (onBtnClickLs.length == 1) {
            thirdListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            firstListener = onBtnClickLs[0];
            secondListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            firstListener = onBtnClickLs[0];
            secondListener = onBtnClickLs[1];
            thirdListener = onBtnClickLs[2];
        }
    }

    public AdvertListDialog setAdvertList(List<AdvertModel.DataBean> listData) {
        // Old indicator views are removed so repeated calls do not stack entries from an earlier
        // list.
        if (indicator != null) {
            indicator.removeAllViews();
        }
        // With zero or one advert there is nothing to page between, so the indicator is hidden;
        // for example 3 adverts show it and 1 advert hides it.
        if (listData.size() <= 1) {
            indicator.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(indicator, View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(indicator, View.VISIBLE);
        }
        // The builder ties the advert list and the indicator together, and the pager uses the
        // result with image_list_layout for every page.
        com.zhengsr.viewpagerlib.bean.PageBean adapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<>().setDataObjects(listData).setIndicator(indicator).builder();
        // null is passed as the transformer, so pages change without a custom transform.
        bannerPager.setPageTransformer(false, null);
        bannerPager.setPageListener(adapter, R.layout.image_list_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View parent, final Object bean) {
                // Only NullPointerException is caught, so a page whose layout lacks page_icon, or
                // a null bean, is left blank instead of crashing; a bean of another type would
                // still throw ClassCastException.
                try {
                    ImageView imageView = parent.findViewById(R.id.page_icon);
                    final AdvertModel.DataBean dataBean = (AdvertModel.DataBean) bean;
                    // Each page loads its advert's photo URL into its own ImageView through Glide,
                    // tied to the dialog's context.
                    Glide.with(getContext()).load(dataBean.getPhotoUrl()).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            try {
                                // The link opens only when it is non-null, non-empty and starts
                                // with "http", which also matches values starting with "https". A
                                // value beginning with "www" or an empty string does nothing. Any
                                // exception from building or starting the intent is swallowed, so
                                // a failed tap simply has no effect.
                                if (dataBean.getDirectUrl() != null && !"".equals(dataBean.getDirectUrl()) && dataBean.getDirectUrl().startsWith("http")) {
                                    Intent intent2 = new Intent(context, AoTuWebviewActivity.class);
                                    // The web activity receives the advert name under "title" and
                                    // the link under "url".
                                    intent2.putExtra("title", dataBean.getName());
                                    intent2.putExtra("url", dataBean.getDirectUrl());
                                    context.startActivity(intent2);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                } catch (NullPointerException ignored) {

                }
            }
        });
        // Returns the dialog so calls can be chained.
        return this;
    }

    /**
     * Without this call the checkbox row keeps whatever visibility the layout gives it.
     */
    public void showCheckLayout() {
        checkLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(checkLayout, View.VISIBLE);
    }
}

/*
 * Shows one full-width guide image chosen by the "id" intent extra, with the "title" extra as the
 * toolbar title. onCreate sets the layout, adds the activity to the stack and calls initView.
 * initView reads the extras, shows the progress bar and starts the image load. The Glide listener
 * hides the bar on either outcome and shows a toast on failure, and onDestroy removes the activity
 * from the stack.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PopGrideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The default "1" is replaced in initView by the intent extra, which is null when the extra is
     * absent.
     */
    private String pageId = "1";
    private String pageTitle;
    private ImageView gridImage;
    private TextView titleText;
    private LinearLayout backLayout;
    private ProgressBar progressBar;
    private Intent pageIntent;

    /**
     * The override keeps the width at IMAGE_MAX_HEIGHT and sets the height to 2945/1080 of it, so
     * a width of 1080 gives 2945. Multiplying first avoids integer truncation.
     */
    public void loadImage(String url) {
        Glide.with(this)
                .load(url)
                .override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 2945 / 1080)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false from both callbacks lets Glide continue its normal
                        // handling of the target, so the listener only adds the progress-bar and
                        // toast side effects.
                        progressBar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ToastUtil.showShortToast(PopGrideActivity.this, "网络连接失败，请确认网络连接后重试");
                        progressBar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
                        return false;
                    }
                })
                .into(gridImage);
    }

    public void initView() {

        // Must run after setContentView, because the lookups below need the inflated layout.
        pageIntent = getIntent();
        pageId = pageIntent.getStringExtra("id");
        pageTitle = pageIntent.getStringExtra("title");

        gridImage = (ImageView) findViewById(R.id.gride_img);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);

        titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
        titleText.setText(pageTitle);

        backLayout.setOnClickListener(this);
        progressBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);

        // Ids "1" and "2" each pick their own image; any other value, including a missing extra,
        // falls through to the third image.
        if ("1".equals(pageId)) {
            loadImage("https://m.guide-images.example//static/img/guide/publish_competitive.jpg");
        } else if ("2".equals(pageId)) {
            loadImage("https://m.guide-images.example//static/img/guide/choose_order.jpg");
        } else {
            loadImage("https://m.guide-images.example//static/img/guide/upload_bid.jpg");
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        // Only the back layout is registered with this listener; it ends the page.
        switch (view.getId()) {

            case R.id.toorbar_layout_main_back: //如果返回
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.popgrideimg);

        // Added to the stack after the layout is set, and removed again in onDestroy.
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }
}

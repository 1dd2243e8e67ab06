/*
 * Shows one help entry: the toolbar title and an HTML-formatted body both come from the starting
 * intent's extras, and tapping the back area closes the screen.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;

public class HelpCenterDetailActivity extends BaseActivity {

    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.txt_front)
    TextView txtFront;
	private Intent intent;
    private String title = "";
    private String message = "";

    /**
     * Reads the "title" and "message" extras and renders message through Html.fromHtml, so tags in
     * it appear as styling rather than text. It needs the views bound first, which is why onCreate
     * calls it only after ButterKnife.bind.
     */
    public void showDetail() {
        intent = getIntent();
		title = intent.getStringExtra("title");
		message = intent.getStringExtra("message");
		toorbarTxtMainTitle.setText(title);
		txtFront.setText(Html.fromHtml(message));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		DSLApplication.getInstance().addActivity(this);
        // setContentView must come before ButterKnife.bind, which searches the window's views for
        // the @BindView ids.
        setContentView(R.layout.activity_helpcenter_detail);
        ButterKnife.bind(this);
        showDetail();
    }

    /**
     * The title is also bound for clicks, but only the back id has a branch, so tapping the title
     * does nothing.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_title})
    public void onViewClicked(View view) {
        //返回
        if (view.getId() == R.id.toorbar_layout_main_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
		DSLApplication.getInstance().removeActivity(this);
        finish();
    }
}

/*
 * Failure page shown after adding a bid fails: it titles the toolbar, reads which add flow led
 * here, and its retry button reopens that flow.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.ocr_upload.OcrAddBidActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.application.DSLApplication;

public class BidErrorPageActivity extends BaseActivity {
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    private Intent intent;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.button2)
    Button button2;
    /**
     * Add flow that led here: 1, also the default when the extra is missing, reopens
     * SelectBidActivity; 3 reopens OcrAddBidActivity; any other value just closes the page.
     */
    private int addBidType = 1;

    private void readIntentAndSetTitle() {
        this.intent = this.getIntent();
        this.addBidType = this.intent.getIntExtra("addBidType", 1);
        this.toorbarTxtMainTitle.setText("标书添加失败");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_biderrorpage);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        // Must follow ButterKnife.bind, since it writes to the bound toolbar title view.
        this.readIntentAndSetTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate in the application's activity list.
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.button2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button2:
                // Retrying leaves this page on the back stack; only unrecognised types finish it.
                if (this.addBidType == 1) {
                    this.startActivity(new Intent(this, SelectBidActivity.class));
                } else if (this.addBidType == 3) {
                    this.startActivity(new Intent(this, OcrAddBidActivity.class));
                } else {
                    this.finish();
                }
                break;
            case R.id.toorbar_layout_main_back:
                this.finish();
        }

    }
}

/*
 * Shows a fixed notice screen with a title, a two-line message and three ways out: back, button1
 * and button2. onCreate inflates the layout, binds the annotated fields and registers the activity
 * with the application object; onDestroy removes it again. Every way out calls finish, so pressing
 * back on the next screen does not return here.
 */
package com.teldevia.renrendaipai.activity.ocr_upload;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.MyBindActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

public class OcrAddBidOkActivity extends BaseActivity {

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
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;

    /**
     * Html.fromHtml turns the <br> in the message into a line break. Both texts are constants, not
     * values taken from the intent.
     */
    private void setHeaderText() {
        toorbarTxtMainTitle.setText("标书上传");
        String txtContent="您的标书会在1个工作日内完成审核<br>标书审核 期间不会影响您的其他操作";
        content.setText(Html.fromHtml(txtContent));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocrok);
        // This must follow setContentView because binding looks views up in the inflated layout.
        // Until this call every annotated field is null.
        ButterKnife.bind(this);

        //将当前界面添加到application中
        DSLApplication.getInstance().addActivity(OcrAddBidOkActivity.this);

        setHeaderText();

    }

    /**
     * One handler serves three ids. The debounced listeners attached by the binding class call it,
     * so a rapid double tap starts at most one activity.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.button1, R.id.button2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.button1:
                // Opens MyBindActivity before finishing, so the new screen replaces this one.
                startActivity(new Intent(OcrAddBidOkActivity.this,MyBindActivity.class));
                finish();
                break;
            case R.id.button2:
                Intent intent=new Intent(OcrAddBidOkActivity.this, MainActivity.class);
                // The static AppState.mainTab is set before MainActivity starts, so the value
                // travels through shared state rather than through an intent extra.
                AppState.mainTab=5;
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将当前界面从application中移除掉
        DSLApplication.getInstance().removeActivity(OcrAddBidOkActivity.this);

    }

}

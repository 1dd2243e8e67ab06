/*
 * Shows the details of one bid card passed in by the calling screen and hands them back through an
 * EventBus event when the user leaves. onCreate inflates the layout, binds the views and then
 * fills them from three intent extras. The same values are kept in fields so postBidEvent can
 * later build a BidInfoEvent from them. The back key, the toolbar back area and the submit button
 * all post that event; the latter two also finish the screen.
 */
package com.teldevia.renrendaipai.activity.select_bid;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.BidInfoEvent;
import com.teldevia.renrendaipai.model.BidQueryResult;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 类功能描述:绑定标书
 */
public class SelectBidDetailActivity extends BaseActivity {
    @BindView(R.id.txt_person)
    TextView txtPerson;
    @BindView(R.id.txt_idcard)
    TextView txtIdcard;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_bidnum)
    TextView txtBidnum;
    @BindView(R.id.txt_bidpassword)
    TextView txtBidpassword;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_datetime)
    TextView txtDatetime;
    @BindView(R.id.txt_bidstate)
    TextView txtBidstate;
    @BindView(R.id.txt_sendtime)
    TextView txtSendtime;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;

    /**
     * Read from the intent by populateViews and again by postBidEvent; stays null when the extra
     * is missing, which leaves its text view empty and puts null in the event.
     */
    private String phoneNumber = null;
    private String idCardNo = null;
    /**
     * When null, the detail views are not filled and no event is posted.
     */
    private BidQueryResult bidQueryResult = null;

    /**
     * 功能:初始化界面
     */
    private void populateViews() {
        toorbarTxtMainTitle.setText("上传标书");
        Intent intent = getIntent();
        try {
            phoneNumber = intent.getStringExtra("phone");
            idCardNo = intent.getStringExtra("idcardNo");
            // An extra of another type makes this cast throw ClassCastException, which the catch
            // below turns into a toast.
            bidQueryResult = (BidQueryResult) intent.getSerializableExtra("data");
            if (null != bidQueryResult) {
                txtPerson.setText(bidQueryResult.getData().getName());
                txtIdcard.setText(idCardNo);
                txtPhone.setText(phoneNumber);
                // Concatenation turns the value into text, so setText never takes a numeric value
                // as a string resource id.
                txtBidnum.setText("" + bidQueryResult.getData().getBidCardNo());
                txtBidpassword.setText(bidQueryResult.getData().getPassword());
                txtTime.setText("" + bidQueryResult.getData().getUsed());
                // Unboxed by the comparisons below, so a null status throws into the catch after
                // the views above were already filled.
                Integer integer = bidQueryResult.getData().getStatus();
                // Statuses 1, -1, 2, -2 and 6 all end as 已激活 whatever the update time, while 0 and
                // any other value show 未激活. For example, status -1 with no update time fails the
                // first four tests and matches the fifth; status 3 reaches the else.
                if (integer == 0) {
                    txtBidstate.setText("未激活");
                } else if (integer == 6) {
                    txtBidstate.setText("已激活");
                } else if (1 == integer && bidQueryResult.getData().getUpdateTime() == null) {
                    txtBidstate.setText("已激活");
                } else if ((-1 == integer || 1 == integer) && bidQueryResult.getData().getUpdateTime() != null) {
                    txtBidstate.setText("已激活");
                } else if (2 == integer || -2 == integer || (-1 == integer && bidQueryResult.getData().getUpdateTime() == null)) {
                    txtBidstate.setText("已激活");
                } else {
                    txtBidstate.setText("未激活");
                }
                // Display dates use yyyy-MM-dd, while postBidEvent sends the expiry as yyyyMMdd.
                txtDatetime.setText(DateUtils.formatDate(bidQueryResult.getData().getExpiryTime(), "yyyy-MM-dd"));
                txtSendtime.setText(DateUtils.formatDate(bidQueryResult.getData().getUpdateTime(), "yyyy-MM-dd"));
            }
        } catch (Exception e) {
            // Any failure, such as getData() returning null, leaves the remaining views unfilled
            // and only shows this toast.
            ToastUtil.show(SelectBidDetailActivity.this, "数据异常");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the views exist only after setContentView, ButterKnife.bind fills the
        // fields from them, and populateViews needs those fields.
        setContentView(R.layout.activity_selectbiddetail);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        populateViews();
    }

    /***
     * 功能描述:发送标书信息事件
     */
    private void postBidEvent() {
        // Exceptions are swallowed, so a malformed result means no event is posted.
        try {
            if (null != bidQueryResult) {
                EventBus.getDefault().post(
                        new BidInfoEvent(bidQueryResult.getData().getPassword(), bidQueryResult.getData().getBidCardNo(),
                                phoneNumber, idCardNo,
                                bidQueryResult.getData().getName(), "" + bidQueryResult.getData().getUsed(),
                                DateUtils.formatDate(bidQueryResult.getData().getExpiryTime(), "yyyyMMdd")));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the event and returns true, consuming the key so the default back handling does
        // not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postBidEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.submit_btn, R.id.toorbar_layout_main_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submit falls through to the back-area case, so both post the event and close the
            // screen.
            case R.id.submit_btn:
            case R.id.toorbar_layout_main_back:
                postBidEvent();
                finish();
                break;
        }
    }
}

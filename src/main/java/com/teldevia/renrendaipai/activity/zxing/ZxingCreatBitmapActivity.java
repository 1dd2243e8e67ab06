/*
 * Screen that shows an invite QR code built from the current user's invite code and phone number.
 * onCreate registers the activity with the application-wide list, inflates the layout, binds the
 * views and then builds the code at once. On success the code is shown and a WinbackFlag(true)
 * event is posted; on failure a short toast appears. Tapping the close icon or the outer layout
 * finishes the screen, and onDestroy removes the activity from the application list.
 */
package com.teldevia.renrendaipai.activity.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.WinbackFlag;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.yzq.zxinglibrary.encode.CodeCreator;

import de.greenrobot.event.EventBus;

public class ZxingCreatBitmapActivity extends AppCompatActivity {
    @BindView(R.id.txt_close)
    ImageView txtClose;
    @BindView(R.id.zxing_img)
    ImageView zxingImg;
    @BindView(R.id.txt_voice_sms)
    TextView txtVoiceSms;
    @BindView(R.id.layout_liear)
    LinearLayout layoutLiear;
    @BindView(R.id.layout_real)
    RelativeLayout layoutReal;

    /**
     * Last bitmap returned by CodeCreator; it stays null when generation failed.
     */
    private Bitmap qrBitmap = null;

    /**
     * 生成二维码
     */
    public void createQrCode() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        // The invite code and user name are read from AppState's static fields when this runs, so
        // they must already be set; they are appended without URL encoding.
        String content = "https://m.invite.example//pages/passport/invite_reg.jsp?inviteCode=" + AppState.inviteCode + "&userName=" + AppState.phoneNumber;
        // The launcher icon is passed as the logo, and the code is requested at 400 by 400.
        qrBitmap = CodeCreator.createQRCode(content, 400, 400, logo);

        // A null result is treated as failure, and only the success path posts the event.
        if (qrBitmap != null) {
            zxingImg.setImageBitmap(qrBitmap);
            // Posted on the default EventBus so that any subscriber for WinbackFlag learns the
            // code was displayed.
            EventBus.getDefault().post(new WinbackFlag(true));
        } else {
            ToastUtil.showShortToast(this, "生成二维码失败");
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the application list never keeps this
        // finished screen.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_zxing_creat_bitmap);
        // Must run before createQrCode, which writes into zxingImg.
        ButterKnife.bind(this);

        createQrCode();
    }


    @OnClick({R.id.txt_close, R.id.zxing_img, R.id.layout_real})
    public void onViewClicked(View view) {
        // The QR image is also wired to this handler, but its id matches no case, so tapping it
        // does nothing.
        switch (view.getId()) {
            case R.id.txt_close:
            case R.id.layout_real:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
    }


}

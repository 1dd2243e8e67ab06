package com.teldevia.renrendaipai.activity.zxing;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZxingCreatBitmapActivityTest {

    @Test
    public void theShownInviteCodeDecodesToTheInviteLinkOfTheSignedInUser() throws Exception {
        AppState.inviteCode = "AB12";
        AppState.phoneNumber = "13800001111";
        try {
            ZxingCreatBitmapActivity page = Robolectric.buildActivity(ZxingCreatBitmapActivity.class).setup().get();
            Bitmap code = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.zxing_img)).getDrawable()).getBitmap();
            int[] pixels = new int[code.getWidth() * code.getHeight()];
            code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
            BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
            assertEquals("https://m.invite.example//pages/passport/invite_reg.jsp?inviteCode=AB12&userName=13800001111",
                    new QRCodeReader().decode(scanned).getText());
        } finally {
            AppState.inviteCode = "";
            AppState.phoneNumber = "";
        }
    }
}

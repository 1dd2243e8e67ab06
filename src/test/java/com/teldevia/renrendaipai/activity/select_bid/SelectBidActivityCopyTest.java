package com.teldevia.renrendaipai.activity.select_bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.CreateNewBindActivity;
import com.teldevia.renrendaipai.activity.MyBindActivityTest;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
public class SelectBidActivityCopyTest {

    private static void click(android.view.View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    private static void type(android.app.Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    @Test
    public void theOlderLookupFetchesTheBidCardAndItsDetailFillsTheOpenForm() throws Exception {
        AppState.token = "token-1";
        CreateNewBindActivity form = Robolectric.buildActivity(CreateNewBindActivity.class).setup().get();
        SelectBidActivityCopy page = Robolectric.buildActivity(SelectBidActivityCopy.class).setup().get();
        ImageView captcha = page.findViewById(R.id.kaptcha_img);
        MyBindActivityTest.await(() -> captcha.getDrawable() instanceof BitmapDrawable);

        type(page, R.id.txt_card_num, "310101198001010018");
        type(page, R.id.reset_pwd_phonenum, "13912345678");
        type(page, R.id.txt_kaptcha_code, "7B3K");
        click(page.findViewById(R.id.btn_getcode));
        MyBindActivityTest.await(() -> "验证码发送成功，请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.phone_code, "123456");
        click(page.findViewById(R.id.submit_btn));
        MyBindActivityTest.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SelectBidDetailActivity.class.getName(), next.getComponent().getClassName());

        SelectBidDetailActivity detail = Robolectric.buildActivity(SelectBidDetailActivity.class, next).setup().get();
        assertEquals("52817364", ((TextView) detail.findViewById(R.id.txt_bidnum)).getText().toString());
        assertEquals("未激活", ((TextView) detail.findViewById(R.id.txt_bidstate)).getText().toString());
        assertEquals("2027-06-30", ((TextView) detail.findViewById(R.id.txt_datetime)).getText().toString());
        click(detail.findViewById(R.id.submit_btn));
        MyBindActivityTest.await(() -> true);
        assertEquals("52817364", ((TextView) form.findViewById(R.id.createnewbind_editxt_bidNumber)).getText().toString());
        assertEquals("3841", ((TextView) form.findViewById(R.id.createnewbind_editxt_bidpwd)).getText().toString());
        assertEquals("310101198001010018", ((TextView) form.findViewById(R.id.createnewbind_editxt_idcard)).getText().toString());
    }

    @Test
    public void anErrorAnswerAfterTheScreenIsLeftShowsNoDialog() throws Exception {
        org.robolectric.android.controller.ActivityController<SelectBidActivityCopy> screen = Robolectric.buildActivity(SelectBidActivityCopy.class).setup();
        MyBindActivityTest.await(() -> ((ImageView) screen.get().findViewById(R.id.kaptcha_img)).getDrawable() instanceof BitmapDrawable);
        screen.pause().stop().destroy();
        Field response = SelectBidActivityCopy.class.getDeclaredField("response");
        response.setAccessible(true);
        response.set(screen.get(), "{\"errorCode\":\"1001\",\"errorMsg\":\"短信验证码错误\"}");
        screen.get().handler.sendEmptyMessage(3);
        MyBindActivityTest.await(() -> true);
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}

package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.closeAll;
import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.open;
import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The agent quotes a compensation amount on a user's demand. */
@RunWith(RobolectricTestRunner.class)
public class ClapYourHandsActivityTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    @Test
    public void aQuoteIsTakenAndAnEmptyAmountIsNot() throws Exception {
        ClapYourHandsActivity quote = open(ClapYourHandsActivity.class, new Intent().putExtra("demandId", "2006"));
        TextView single = quote.findViewById(R.id.clap_txt_single_payment);
        waitFor(() -> "400元".contentEquals(single.getText()));
        assertEquals("50元", ((TextView) quote.findViewById(R.id.clap_txt_bondmoney)).getText().toString());

        quote.findViewById(R.id.clapyouhannds_selectbank_btn).performClick();
        assertEquals("请输入赔付金额", ShadowToast.getTextOfLatestToast());

        ((EditText) quote.findViewById(R.id.clapyourhand_edittext)).setText("1100");
        quote.findViewById(R.id.clapyouhannds_selectbank_btn).performClick();
        TextView title = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title));
        waitFor(() -> "接单成功".contentEquals(title.getText()));
    }
}

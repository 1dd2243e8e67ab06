package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.closeAll;
import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.open;
import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Reviewing an order: stars, tags, text of ten characters at least, photos, sent to the backend. */
@RunWith(RobolectricTestRunner.class)
public class UserEvaluateActivityTest {

    @After
    public void closeScreens() {
        closeAll();
        AppState.realName = "";
    }

    private static UserEvaluateActivity review() throws Exception {
        AppState.realName = "张三";
        UserEvaluateActivity review = open(UserEvaluateActivity.class, new Intent().putExtra("orderNo", "3002"));
        waitFor(() -> "沪牌两次代拍套餐".contentEquals(((TextView) review.findViewById(R.id.txt_pkname)).getText()));
        return review;
    }

    @Test
    public void aReviewWithStarsTagsAndTextIsSent() throws Exception {
        UserEvaluateActivity review = review();
        ((RatingBar) review.findViewById(R.id.ratingBar)).setRating(4);
        assertEquals("好", ((TextView) review.findViewById(R.id.txt_ratin)).getText().toString());
        RecyclerView tags = review.findViewById(R.id.recyclerView_table);
        tags.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_name).performClick();
        ((EditText) review.findViewById(R.id.txt_content)).setText("代理人回复很快，拍牌过程透明");
        review.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(review.isFinishing());
    }

    @Test
    public void textUnderTenCharactersIsRefused() throws Exception {
        UserEvaluateActivity review = review();
        ((EditText) review.findViewById(R.id.txt_content)).setText("很好");
        review.findViewById(R.id.submit_btn).performClick();
        assertEquals("字数不足10个字，无法提交", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
    }

    @Test
    public void aPickedPhotoIsUploadedAndJoinsThePictures() throws Exception {
        UserEvaluateActivity review = review();
        GridView pictures = review.findViewById(R.id.gridview);
        int before = pictures.getAdapter().getCount();
        File photo = File.createTempFile("review", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        review.onServiceSelected(before - 1);
        shadowOf(review).receiveResult(shadowOf(review).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        waitFor(() -> pictures.getAdapter().getCount() == before + 1);
        assertTrue(((String) pictures.getAdapter().getItem(1)).contains("/uploads/"));
    }
}

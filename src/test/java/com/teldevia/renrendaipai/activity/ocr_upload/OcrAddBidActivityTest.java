package com.teldevia.renrendaipai.activity.ocr_upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BidErrorPageActivity;
import com.teldevia.renrendaipai.activity.BidSuccPageActivity;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.MyBindActivity;
import com.teldevia.renrendaipai.activity.MyBindActivityTest;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.OcrResult;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
public class OcrAddBidActivityTest {

    @Before
    public void signIn() {
        AppState.token = "token-1";
    }

    /** Also lets ButterKnife's debouncer turn clicks on again, as the main looper would. */
    @After
    public void dropAnswersStillOnTheWay() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    /** ButterKnife's click debouncer lets one click through until the main looper turns it on again. */
    private static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aPickedPhotoIsRecognisedCompletedAndAdded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        OcrAddBidActivity page = Robolectric.buildActivity(OcrAddBidActivity.class).setup().get();
        File image = new File(page.getCacheDir(), "ocr.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        click(page.findViewById(R.id.lay_uploadbid));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.albumsBtn).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        MyBindActivityTest.await(() -> page.findViewById(R.id.progressbar).getVisibility() == View.GONE);

        click(page.findViewById(R.id.btn_submit));
        MyBindActivityTest.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(OcrBidResultActivity.class.getName(), result.getComponent().getClassName());
        String uploaded = result.getStringExtra("bidUrl");
        assertEquals(true, uploaded.startsWith("https://m.app-host.example/uploads/"));

        OcrBidResultActivity review = Robolectric.buildActivity(OcrBidResultActivity.class, result).setup().get();
        assertEquals("52817364", text(review, R.id.editxt_bidNumber));
        assertEquals("张伟", text(review, R.id.editxt_name));
        assertEquals("有效", text(review, R.id.txt_bidStatus));
        ((TextView) review.findViewById(R.id.editxt_idcard)).setText("310101198001010018");
        ((TextView) review.findViewById(R.id.editxt_phone)).setText("13912345678");
        click(review.findViewById(R.id.lay_login));
        MyBindActivityTest.await(() -> shadowOf(review).peekNextStartedActivity() != null);
        assertEquals(BidSuccPageActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paperOrUnreadBidsHideTheReadFieldsAndARejectedOneOpensTheErrorPageForOcr() {
        OcrResult read = new OcrResult();
        OcrResult.data fields = new OcrResult.data();
        fields.setBidNumber("52817364");
        fields.setPassword("3841");
        read.setData(fields);
        Intent paper = new Intent().putExtra("OcrResult", read).putExtra("picturType", 2);
        OcrBidResultActivity review = Robolectric.buildActivity(OcrBidResultActivity.class, paper).setup().get();
        assertEquals("52817364", text(review, R.id.editxt_bidNumber));
        assertEquals(View.GONE, review.findViewById(R.id.lay_bidStatus).getVisibility());

        fields.setPassword("");
        review = Robolectric.buildActivity(OcrBidResultActivity.class, paper.putExtra("picturType", 1)).setup().get();
        assertEquals("", text(review, R.id.editxt_bidNumber));
        assertEquals(View.GONE, review.findViewById(R.id.lay_validTime).getVisibility());

        uploadpicModel rejected = new uploadpicModel();
        rejected.setErrorCode("5009");
        review.handleSubmitResult(rejected);
        Intent error = shadowOf(review).getNextStartedActivity();
        assertEquals(BidErrorPageActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(3, error.getIntExtra("addBidType", 0));
    }

    @Test
    public void uploadedNoticeLeadsToMyBidsOrHome() throws Exception {
        String[] next = {MyBindActivity.class.getName(), MainActivity.class.getName()};
        int[] buttons = {R.id.button1, R.id.button2};
        for (int i = 0; i < buttons.length; i++) {
            OcrAddBidOkActivity ok = Robolectric.buildActivity(OcrAddBidOkActivity.class).setup().get();
            click(ok.findViewById(buttons[i]));
            assertEquals(next[i], shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

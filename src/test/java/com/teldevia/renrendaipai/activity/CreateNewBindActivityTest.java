package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.PackageListAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CreateNewBindActivityTest {

    private static final String PHOTO = "https://m.app-host.example/uploads/1-photo.jpg";

    @Before
    public void signIn() {
        AppState.token = "token-1";
        AppState.lastLoginTime = "";
    }

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    private static void fill(CreateNewBindActivity page, String number, String password, String phone, String id) {
        ((TextView) page.findViewById(R.id.createnewbind_editxt_bidNumber)).setText(number);
        ((TextView) page.findViewById(R.id.createnewbind_editxt_bidpwd)).setText(password);
        ((TextView) page.findViewById(R.id.createnewbind_editxt_phone)).setText(phone);
        ((TextView) page.findViewById(R.id.createnewbind_editxt_idcard)).setText(id);
    }

    private static String submit(CreateNewBindActivity page) {
        page.findViewById(R.id.btn_createnewbind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void uploadedPicturesAndTheFormAddTheBidAndTheSuccessPageRecommendsTwoPackages() throws Exception {
        CreateNewBindActivity page = Robolectric.buildActivity(CreateNewBindActivity.class).create().get();
        // UploadBindPictur leaves the photo's URL in AppState; the form shows it when it comes back to the front
        AppState.lastLoginTime = PHOTO;
        page.onStart();
        assertEquals("标书已上传", ((TextView) page.findViewById(R.id.createnewbind_txt_idpicture)).getText().toString());
        page.findViewById(R.id.createnewbind_txt_bidtimes).performClick();
        assertEquals(UploadBind_TimesPictur.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.onTextChanged("https://m.app-host.example/uploads/2-times.jpg");

        fill(page, "52817364", "3841", "13912345678", "310101198001010018");
        submit(page);
        MyBindActivityTest.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BidSuccPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppState.lastLoginTime);

        BidSuccPageActivity done = Robolectric.buildActivity(BidSuccPageActivity.class, next).setup().get();
        ListView packages = done.findViewById(R.id.myListView);
        MyBindActivityTest.await(() -> packages.getAdapter().getCount() == 2);
        assertEquals("高端代拍套餐", ((TextView) packages.getAdapter().getView(0, null, packages).findViewById(R.id.packageName)).getText().toString());
        assertEquals("标书添加成功", ((TextView) done.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
    }

    @Test
    public void aRecommendedRowReusedForAPackageWithoutTagsShowsNoTags() {
        HomePackageModel.DataEntity tagged = new HomePackageModel.DataEntity();
        tagged.setTag("专人代拍,高中标率");
        HomePackageModel.DataEntity untagged = new HomePackageModel.DataEntity();
        untagged.setTag("");
        Application app = RuntimeEnvironment.getApplication();
        PackageListAdapter adapter = new PackageListAdapter(Arrays.asList(tagged, untagged), app);
        View row = adapter.getView(1, adapter.getView(0, null, new FrameLayout(app)), new FrameLayout(app));
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.lay_labs)).getChildCount());
    }

    @Test
    public void eachMissingOrWrongFieldGivesItsMessageInTheFormsOrder() {
        CreateNewBindActivity page = Robolectric.buildActivity(CreateNewBindActivity.class).setup().get();
        String[][] cases = {
                {"", "", "", "", "请输入标书号"},
                {"5281736", "", "", "", "标书号为8位"},
                {"52817364", "", "", "", "请输入标书密码"},
                {"52817364", "384", "", "", "标书密码为4位"},
                {"52817364", "3841", "", "", "请输入手机号"},
                {"52817364", "3841", "13912345678", "", "请输入证件号码"},
                {"52817364", "3841", "13912345678", "310101198001010011", "身份证无效，不是合法的身份证号码"},
                {"52817364", "3841", "13912345678", "310101198001010018", "请上传标书照片"}};
        for (String[] c : cases) {
            fill(page, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], submit(page));
        }
        // another kind of ID is only held to 20 characters
        page.findViewById(R.id.radio_QT).performClick();
        fill(page, "52817364", "3841", "13912345678", "G123456789012345678901");
        assertEquals("证件号长度不大于20位", submit(page));
    }

    @Test
    public void editingARowUpdatesItAndAsksWhereToGoNext() throws Exception {
        Intent edit = new Intent().putExtra("addType", "update").putExtra("bidNumber", "60392718").putExtra("bidPassword", "5102")
                .putExtra("phone", "13812345678").putExtra("idcardNo", "310101198505050021").putExtra("bidUrl", PHOTO);
        CreateNewBindActivity page = Robolectric.buildActivity(CreateNewBindActivity.class, edit).setup().get();
        assertEquals("修改标书", ((TextView) page.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        submit(page);
        MyBindActivityTest.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("标书修改成功", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }
}

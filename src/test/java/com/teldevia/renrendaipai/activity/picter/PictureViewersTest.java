package com.teldevia.renrendaipai.activity.picter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.ExplainActivity;
import com.teldevia.renrendaipai.activity.WatchImagePhotoview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The explanation text and the full-screen image viewers. */
@RunWith(RobolectricTestRunner.class)
public class PictureViewersTest {

    private static String explain(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExplainActivity.class).putExtra("type", type);
        ExplainActivity page = Robolectric.buildActivity(ExplainActivity.class, intent).setup().get();
        return ((TextView) page.findViewById(R.id.txt_front)).getText().toString();
    }

    @Test
    public void theExplanationIsTheHighOneForAHighPackageAndTheNormalOneOtherwise() {
        assertTrue(explain("high").startsWith("1、此团队下所有套餐享受专属定制化拍牌策略"));
        assertTrue(explain("doublebind").startsWith("【套餐特权】"));
    }

    private static int shown(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchImagePhotoview.class).putExtra("position", position);
        WatchImagePhotoview page = Robolectric.buildActivity(WatchImagePhotoview.class, intent).setup().get();
        return shadowOf(((ImageView) page.findViewById(R.id.img_photo)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theViewerShowsTheTipForPositionsThreeAndFourAndABannerOtherwise() {
        assertEquals(R.mipmap.car_vio_tip_frame, shown(3));
        assertEquals(R.mipmap.car_vio_tip_engine, shown(4));
        assertEquals(R.mipmap.lct02, shown(1));
    }

    @Test
    public void thePreviewOpensAtTheTappedPictureAndItsDotFollowsASwipe() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MultiPreview2Activity.class)
                .putStringArrayListExtra("listPic", new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg")))
                .putExtra("position", 1);
        MultiPreview2Activity page = Robolectric.buildActivity(MultiPreview2Activity.class, tap).setup().get();
        ViewPager pager = page.findViewById(R.id.guidePages);
        ViewGroup dots = page.findViewById(R.id.viewGroup);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.mipmap.circle_blude_select, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());

        pager.setCurrentItem(2);
        assertEquals(R.mipmap.circle_blude_select, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.circle_blue, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theSampleTitleAndHelpLinkAreThoseOfThePageOnScreen() {
        Intent counts = new Intent(RuntimeEnvironment.getApplication(), SeePicterActivity.class).putExtra("type", 2);
        SeePicterActivity page = Robolectric.buildActivity(SeePicterActivity.class, counts).setup().get();
        assertEquals("电子标书参拍次数图片示例", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        ((ViewPager) page.findViewById(R.id.loop_viewpager_syzy)).setCurrentItem(1);
        assertTrue(page.findViewById(R.id.txt_timeposition).isShown());
    }
}

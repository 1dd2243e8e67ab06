package com.teldevia.renrendaipai.activity.picter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.teldevia.renrendaipai.R;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultiPrewViewActivityTest {

    @Test
    public void thePreviewOpensAtTheTappedPicture() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MultiPrewViewActivity.class)
                .putStringArrayListExtra("listPic", new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg")))
                .putExtra("position", 2);
        MultiPrewViewActivity page = Robolectric.buildActivity(MultiPrewViewActivity.class, tap).setup().get();
        BannerViewPager banner = page.findViewById(R.id.loop_viewpager_syzy);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(2, banner.getCurrentItem());
    }
}

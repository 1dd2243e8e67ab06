package com.teldevia.renrendaipai.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdvertListDialogTest {

    /** Taps the picture of the page the banner shows and returns the web page it opened. */
    private static Intent tapShownPage(Activity activity, BannerViewPager banner) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            if (page.getLeft() == banner.getScrollX()) {
                page.findViewById(R.id.page_icon).performClick();
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachBannerPageOpensItsOwnAdvertAndPagingMovesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdvertModel.DataBean> adverts = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            AdvertModel.DataBean advert = new AdvertModel.DataBean();
            advert.setName("advert " + i);
            advert.setDirectUrl("https://m.app-host.example/advert" + i + ".html");
            adverts.add(advert);
        }
        // As HomepageFragment.showAdvertListDialog shows them.
        AdvertListDialog dialog = new AdvertListDialog(activity);
        dialog.show();
        dialog.setAdvertList(adverts);
        BannerViewPager banner = dialog.findViewById(R.id.loop_viewpager_xr);
        assertEquals(3, banner.getAdapter().getCount());

        Intent opened = tapShownPage(activity, banner);
        assertEquals("advert 0", opened.getStringExtra("title"));
        assertEquals("https://m.app-host.example/advert0.html", opened.getStringExtra("url"));

        banner.setCurrentItem(2, false);
        opened = tapShownPage(activity, banner);
        assertEquals("advert 2", opened.getStringExtra("title"));
        assertEquals("https://m.app-host.example/advert2.html", opened.getStringExtra("url"));
    }
}

package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.fragment.HomeStoreFragment;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Offline stores: the area list, the stores of the chosen area, a store on the map. */
@RunWith(RobolectricTestRunner.class)
public class HomeStoreActivityTest {

    @Before
    public void noLocationYet() {
        AppState.token = "";
        AppState.latitude = "";
        AppState.longitude = "";
    }

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        AppState.latitude = "";
        AppState.longitude = "";
    }

    @Test
    public void storesOfTheChosenAreaOpenOnTheMap() throws Exception {
        HomeStoreActivity stores = Robolectric.buildActivity(HomeStoreActivity.class).setup().get();
        ListView list = stores.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() > 3);

        stores.findViewById(R.id.layout_addr).performClick();
        ListView areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ListView_one);
        waitFor(() -> areas.getAdapter().getCount() == 4);
        areas.performItemClick(null, 2, 2);
        assertEquals("徐汇区", ((TextView) stores.findViewById(R.id.txt_down)).getText().toString());
        waitFor(() -> list.getAdapter().getCount() > 3 && "人人代拍徐汇区一号店".equals(
                ((com.teldevia.renrendaipai.model.OfflineStoreModel.DataEntity.ResultEntity) list.getItemAtPosition(1)).getShopName()));

        list.performItemClick(null, 2, 2);
        Intent map = shadowOf(stores).getNextStartedActivity();
        MapStoreAcyivity shown = Robolectric.buildActivity(MapStoreAcyivity.class, map).setup().get();
        assertEquals("人人代拍徐汇区二号店", ((TextView) shown.findViewById(R.id.txt_stroename)).getText().toString());
        assertEquals("营业时间: 10:00-20:00", ((TextView) shown.findViewById(R.id.txt_time)).getText().toString());
    }

    @Test
    public void aLocationFixReloadsTheStoresWithItsCoordinates() throws Exception {
        HomeStoreActivity stores = Robolectric.buildActivity(HomeStoreActivity.class).setup().get();
        ListView list = stores.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() > 3);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        ((HomeStoreFragment) stores.getSupportFragmentManager().findFragmentByTag("homeStoreFragment")).onLocationChanged(fix);
        assertEquals("31.23", AppState.latitude);
        waitFor(() -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void aFixDuringAPullToRefreshListsTheStoresOnce() throws Exception {
        HomeStoreActivity stores = Robolectric.buildActivity(HomeStoreActivity.class).setup().get();
        ListView list = stores.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() > 3);
        HomeStoreFragment fragment = (HomeStoreFragment) stores.getSupportFragmentManager().findFragmentByTag("homeStoreFragment");
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fragment.onRefresh();
        fragment.onLocationChanged(fix);
        waitFor(() -> list.getAdapter().getCount() > 3);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void offlineStoreRowsOpenTheStoreOnTheMap() throws Exception {
        OfflineStoreActivity stores = Robolectric.buildActivity(OfflineStoreActivity.class).setup().get();
        ListView list = stores.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() > 3);
        list.performItemClick(null, 1, 1);
        MapStoreAcyivity shown = Robolectric.buildActivity(MapStoreAcyivity.class,
                shadowOf(stores).getNextStartedActivity()).setup().get();
        assertEquals("人人代拍一号店", ((TextView) shown.findViewById(R.id.txt_stroename)).getText().toString());
    }
}

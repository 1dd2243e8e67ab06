package app.blacklist;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class AppBlackListTest {

    @Test
    public void entriesAreJoinedOnceEachAndClearEmptiesTheList() {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        AppBlackList.clear();
        AppBlackList.addEntry("com.example.maps", "gnss");
        AppBlackList.addEntry("com.example.taxi", "wifi");
        AppBlackList.addEntry("com.example.maps", "gnss");
        assertEquals("com.example.maps_gnss&com.example.taxi_wifi", AppBlackList.getBlackList());
        // An entry that is only the tail of a stored one is still a new entry.
        AppBlackList.addEntry("maps", "gnss");
        assertEquals("com.example.maps_gnss&com.example.taxi_wifi&maps_gnss", AppBlackList.getBlackList());
        AppBlackList.clear();
        assertEquals("", AppBlackList.getBlackList());
    }
}

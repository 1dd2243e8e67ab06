package location.dim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class DimLocatorTest {

    /**
     * The vivo permission manager's provider: one row per app, selected_fuzzy 1 for this app. As
     * MIUI's autostart provider it answers queryLocationState through the callback binder: dimmed,
     * accurate to 2000 m.
     */
    public static class VendorPermissions extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            if ("queryLocationState".equals(method)) {
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.getData().putInt("key_accuracy", 2000);
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.android.internal.app.IMessenger");
                data.writeInt(1);
                msg.writeToParcel(data, 0);
                data.setDataPosition(0);
                try {
                    extras.getBinder("callback").transact(1, data, null, 0);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
                data.recycle();
            }
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("package_name=?".equals(selection) && getContext().getPackageName().equals(args[0])) {
                cursor.addRow(new Object[]{args[0], 1});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void approximateLocationFollowsThePermissionAfterEachRefresh() {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.init(app, null, Looper.getMainLooper());
        String approximate = "com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION";
        shadowOf(app).denyPermissions(approximate);
        HuaweiDimLocator.refreshPermission();
        FakeHuaweiDimLocator.refreshPermission();
        assertFalse(HuaweiDimLocator.hasApproximateLocation());
        assertFalse(FakeHuaweiDimLocator.hasApproximateLocation());
        shadowOf(app).grantPermissions(approximate);
        HuaweiDimLocator.refreshPermission();
        FakeHuaweiDimLocator.refreshPermission();
        assertTrue(HuaweiDimLocator.hasApproximateLocation());
        assertTrue(FakeHuaweiDimLocator.hasApproximateLocation());
    }

    @Test
    public void vivoFuzzyStateComesFromItsPermissionProvider() {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        VivoDimLocator.queryFuzzyPermission();
        assertFalse(VivoDimLocator.isFuzzyAllowed());
        Robolectric.setupContentProvider(VendorPermissions.class, "com.vivo.permissionmanager.provider.permission");
        VivoDimLocator.queryFuzzyPermission();
        assertTrue(VivoDimLocator.isFuzzyAllowed());
    }

    @Test
    public void xiaomiDimStateComesFromTheAutostartProviderCallback() {
        ShadowSystemProperties.override("ro.miui.ui.version.code", "12");
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        assertFalse(XiaomiDimLocator.isDimmed());
        Robolectric.setupContentProvider(VendorPermissions.class, "com.lbe.security.miui.autostartmgr");
        XiaomiDimLocator.requestLocationState();
        assertTrue(XiaomiDimLocator.isDimmed());
        assertEquals(2000, XiaomiDimLocator.getAccuracy(), 0);
    }
}

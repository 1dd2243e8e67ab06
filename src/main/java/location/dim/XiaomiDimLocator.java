/*
 * Learns this app's location state from the vendor system by calling a system content provider
 * with a Binder callback, then serves the last values reported. The static block reads the vendor
 * UI version code by reflection (support needs 11 or higher), reads bit 0x1 of the "dim" cloud
 * value, and builds the callback. requestLocationState sends the query; the reply comes through
 * the stub's onTransact into onMessage, which updates dimState and accuracy for isDimmed and
 * getAccuracy to read. Until a reply arrives those return false and 10000.
 */
package location.dim;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Method;

import app.cloud.config.CloudConfig;
import app.core.SdkCore;
import util.log.LogUtil;

public class XiaomiDimLocator {

    private static boolean miuiEnabled;
    private static final boolean versionSupported;
    private static final Uri autoStartUri;
    private static ContentResolver contentResolver;
    private static Bundle queryExtras;
    private static boolean dimState;
    private static double accuracy;
    private static Messenger callback;

    static {
        autoStartUri = Uri.parse("content://com.lbe.security.miui.autostartmgr");
        dimState = false;
        accuracy = 10000.0;
        miuiEnabled = true;
        int miuiVersion = 0;
        try {
            Class<?> propsClass = Class.forName("android.os.SystemProperties");
            Method getInt = propsClass.getDeclaredMethod("getInt", String.class, int.class);
            // The receiver passed to invoke is ignored because getInt is static. If reflection
            // fails, the version stays 0 and the cloud switch is never read, so support is off.
            miuiVersion = (Integer) getInt.invoke(propsClass, "ro.miui.ui.version.code", 0);
            miuiEnabled = (CloudConfig.getInstance().getInt("dim", 15) & 1) == 1;
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        // Assigned after the try so the final field is set on every path; a version code of 10,
        // for example, gives false.
        versionSupported = miuiVersion >= 11;
        callback = new XiaomiDimLocator.Messenger.MessengerStub() {
            @Override
            public void onMessage(Message msg) {
                // Runs on a Binder thread when the system replies. An arg1 of 1 means dimmed, and
                // a reply without "key_accuracy" sets accuracy to -1, which getAccuracy then
                // returns.
                XiaomiDimLocator.dimState = msg.arg1 == 1;
                XiaomiDimLocator.accuracy = msg.getData().getInt("key_accuracy", -1);
            }
        };
    }

    public static boolean isSupported() {
        try {
            return versionSupported && miuiEnabled;
        } catch (Exception e) {
            LogUtil.errorWithTrace("XiaomiDimLocator", e);
            return false;
        }
    }

    public static void requestLocationState() {
        if (!isSupported()) {
            return;
        }
        if (contentResolver == null) {
            contentResolver = ((Context) SdkCore.getHost()).getContentResolver();
        }
        if (queryExtras == null) {
            // Built once and reused, so every query hands the system the same callback binder
            // under "callback".
            queryExtras = new Bundle();
            queryExtras.putBinder("callback", callback.asBinder());
        }
        try {
            // The call's return value is ignored; the answer arrives later through the callback.
            contentResolver.call(autoStartUri, "queryLocationState", null, queryExtras);
        } catch (IllegalArgumentException e) {
            LogUtil.logError(e);
        } catch (Exception e) {
            LogUtil.errorWithTrace("XiaomiDimLocator", e);
        }
    }

    public static boolean isDimmed() {
        if (!isSupported()) {
            return false;
        }
        return dimState;
    }

    public static float getAccuracy() {
        if (!isSupported()) {
            // Unsupported devices get 10000 whatever a callback last stored.
            return 10000.0f;
        }
        return (float) accuracy;
    }

    /**
     * Mirrors the platform's IMessenger binder interface so the system side can send a Message
     * into this process; only transaction 1, which carries one Message, is handled here.
     */
    private interface Messenger extends IInterface {
        void onMessage(Message msg) throws RemoteException;

        abstract class MessengerStub extends Binder
                implements XiaomiDimLocator.Messenger {

            public MessengerStub() {
                // Registering the descriptor lets queryLocalInterface within this process return
                // the stub itself.
                this.attachInterface(this, "com.android.internal.app.IMessenger");
            }

            @Override
            public IBinder asBinder() {
                return this;
            }

            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                switch (code) {
                    case 1:
                        data.enforceInterface("com.android.internal.app.IMessenger");
                        Message msg;
                        // The parcel carries a presence flag before the Message; 0 means no
                        // Message was sent, and onMessage then receives null.
                        if (data.readInt() != 0) {
                            msg = Message.CREATOR.createFromParcel(data);
                        } else {
                            msg = null;
                        }

                        this.onMessage(msg);
                        return true;
                    // interface descriptor query
                    case 1598968902:
                        reply.writeString("com.android.internal.app.IMessenger");
                        return true;
                    default:
                        // Any other code falls back to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}

package com.zenbevio.android.app;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The caller's side of the pay service: it starts the activities the service asks for.
 */
public interface IRemoteServiceCallback extends IInterface {

    void startActivity(String packageName, String className, int callingPid, Bundle bundle) throws RemoteException;

    boolean isHideLoadingScreen() throws RemoteException;

    void payEnd(boolean isPayOk, String result) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteServiceCallback {
        static final String DESCRIPTOR = "com.zenbevio.android.app.IRemoteServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

package com.zenbevio.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The pay service's binder interface. PayService runs in the caller's process, so the binder is
 * always local and asInterface hands back the service's own Stub.
 */
public interface IPayService extends IInterface {

    String pay(String orderInfo) throws RemoteException;

    void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

    void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPayService {
        static final String DESCRIPTOR = "com.zenbevio.android.app.IPayService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPayService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (IPayService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

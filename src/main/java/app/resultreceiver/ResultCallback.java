/*
 * Carries a result code and an optional Bundle across a Binder as one call with no reply. A sender
 * wraps a binder with Stub.asInterface and calls deliverResult; a Proxy writes the token, code,
 * marker and bundle into a Parcel, and the receiving Stub.onTransact reads them back in that order
 * before calling its own deliverResult. Writer and reader must change together, or fields are read
 * out of place.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {

    /**
     * Implemented by a Stub subclass on the receiving side; a null resultData sent through a Proxy
     * arrives there as null.
     */
    void deliverResult(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements ResultCallback {
        public static final String DESCRIPTOR = "app.resultreceiver.ResultCallback";

        /**
         * Registers itself under DESCRIPTOR, so asInterface in the same process returns this
         * object instead of a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ResultCallback asInterface(IBinder binder) {
            if (binder == null) {
                // No binder gives no callback, so callers must check for null.
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // Any other binder is wrapped in a Proxy that marshals each call.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ResultCallback)) {
                return new Proxy(binder);
            }
            return (ResultCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The receiving side of Proxy.deliverResult: reads in the order the Proxy writes.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the token is not DESCRIPTOR, before any field is read.
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            deliverResult(resultCode, resultData);
            // True marks the call handled; reply is never written.
            return true;
        }

        public static class Proxy implements ResultCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void deliverResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(resultCode);
                    // A 1 or 0 marker precedes the bundle so the reader knows whether one follows.
                    if (resultData != null) {
                        parcel.writeInt(1);
                        resultData.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Code 1 with flag 1 (FLAG_ONEWAY): no reply parcel, the caller does not wait.
                    remote.transact(1, parcel, null, 1);
                } finally {
                    // In finally, so the Parcel returns to the pool even when transact throws.
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // The wrapped binder, so passing this Proxy on hands over the original remote
                // object.
                return this.remote;
            }
        }
    }
}

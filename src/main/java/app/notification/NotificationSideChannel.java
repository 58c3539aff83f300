/*
 * Defines a Binder interface that passes a notification, with its package name, id and tag, from
 * one process to another. Proxy writes the call into a Parcel under transaction code 1 and sends
 * it one-way (flag 1), so no reply parcel is used. Stub.onTransact reads the same fields and calls
 * the implementing object's sendNotification. Both sides use the same interface token string, and
 * enforceInterface checks it on receipt. asInterface returns the local object when the binder
 * lives in the same process, and otherwise wraps the binder in a Proxy.
 */
package app.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {

    void sendNotification(String packageName, int id, String tag, Notification notification) throws RemoteException;

    abstract class Stub extends Binder implements NotificationSideChannel {
        public Stub() {
            // Registering under the token lets queryLocalInterface in the same process return this
            // object, so asInterface hands it back directly instead of building a Proxy.
            attachInterface(this, "android.support.v4.app.INotificationSideChannel");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        // The receiving side of Proxy.sendNotification: reads in the order the Proxy writes.
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Other codes go to Binder's default handling.
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("android.support.v4.app.INotificationSideChannel");
            // The int read before the notification is a presence flag: nonzero means a
            // Notification was written after it, and zero means the caller passed null.
            sendNotification(data.readString(), data.readInt(), data.readString(), data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null);
            return true;
        }

        public static NotificationSideChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            // A null result or an object of another type means the binder is remote or foreign, so
            // calls must go through the Proxy's parcels.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof NotificationSideChannel)) {
                return new Proxy(binder);
            }
            return (NotificationSideChannel) queryLocalInterface;
        }

        public static class Proxy implements NotificationSideChannel {
            /**
             * The binder that every sendNotification call is transacted on; asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void sendNotification(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    parcel.writeString(packageName);
                    parcel.writeInt(id);
                    parcel.writeString(tag);
                    // The 1 or 0 written here is the flag that onTransact tests before it reads a
                    // Notification.
                    if (notification != null) {
                        parcel.writeInt(1);
                        notification.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    remote.transact(1, parcel, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}

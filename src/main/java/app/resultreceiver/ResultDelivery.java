/*
 * Carries a result callback across processes as a Parcelable. When the receiving object is first
 * written to a parcel, it creates one ResultBinder and writes that binder. An object rebuilt from
 * a parcel has no handler and wraps the binder it reads in sideChannel. A result arriving on the
 * ResultBinder is posted to the handler as a ResultRunnable, or else passed straight to onResult,
 * whose body here is empty.
 */
package app.resultreceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultDelivery implements Parcelable {
    public static final Creator<ResultDelivery> CREATOR = new Creator<ResultDelivery>() {
        @Override
        public ResultDelivery createFromParcel(Parcel in) {
            return new ResultDelivery(in);
        }

        @Override
        public ResultDelivery[] newArray(int size) {
            return new ResultDelivery[size];
        }
    };
    public final Handler handler;
    /**
     * On the receiving object this holds the ResultBinder once it is created; on a parcelled copy
     * it holds the interface built around the binder read from the parcel.
     */
    public ResultCallback sideChannel;

    /**
     * The receiving side: results sent to its parcelled copies come back to onResult, posted to
     * handler when it is not null.
     */
    public ResultDelivery(Handler handler) {
        this.handler = handler;
    }

    public ResultDelivery(Parcel in) {
        handler = null;
        sideChannel = ResultCallback.Stub.asInterface(in.readStrongBinder());
    }

    /**
     * Every delivered result ends here, either directly or through ResultRunnable.run.
     */
    public void onResult(int resultCode, Bundle data) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock ensures that concurrent writes create only one ResultBinder, so all parcelled
        // copies point at the same binder.
        synchronized (this) {
            if (sideChannel == null) {
                sideChannel = new ResultBinder();
            }
            dest.writeStrongBinder(sideChannel.asBinder());
        }
    }

    public class ResultBinder extends ResultCallback.Stub {
        @Override
        public void deliverResult(int resultCode, Bundle resultData) {
            Handler localHandler = ResultDelivery.this.handler;
            if (localHandler != null) {
                // Posting moves the onResult call onto the handler's thread; without a handler it
                // runs on the thread that delivered the result.
                localHandler.post(new ResultDelivery.ResultRunnable(resultCode, resultData));
            } else {
                ResultDelivery.this.onResult(resultCode, resultData);
            }

        }
    }

    public class ResultRunnable implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            ResultDelivery.this.onResult(this.resultCode, this.resultData);
        }
    }
}

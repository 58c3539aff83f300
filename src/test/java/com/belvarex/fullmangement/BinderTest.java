/*
 * Checks that calls survive crossing a Binder. A ResultDelivery is written to a Parcel and read
 * back, and a call on the copy's sideChannel must reach the original's onResult. A
 * NotificationSideChannel proxy must hand its arguments, nulls included, to the stub's
 * sendNotification. Both tests record what arrives in received.
 */
package com.belvarex.fullmangement;

import android.app.Notification;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.notification.NotificationSideChannel;
import app.resultreceiver.ResultCallback;
import app.resultreceiver.ResultDelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list.
     */
    private final List<Object> received = new ArrayList<>();

    private static Parcel rewound(Parcel parcel) {
        // Writing leaves the data position at the end, so reading must start again from 0.
        parcel.setDataPosition(0);
        return parcel;
    }

    /** A delivery that records its results, and the copy another component gets out of a Parcel. */
    private ResultDelivery[] deliveryAndCopy(Handler handler) {
        ResultDelivery delivery = new ResultDelivery(handler) {
            @Override
            public void onResult(int resultCode, Bundle data) {
                received.add(resultCode);
                received.add(data == null ? null : data.getString("task"));
            }
        };
        Parcel parcel = Parcel.obtain();
        delivery.writeToParcel(parcel, 0);
        // Index 0 is the original, whose onResult records the calls, and index 1 is the copy read
        // back from the Parcel.
        return new ResultDelivery[]{delivery, ResultDelivery.CREATOR.createFromParcel(rewound(parcel))};
    }

    @Test
    public void parcelledResultDeliveryReachesOnResult() throws Exception {
        ResultDelivery copy = deliveryAndCopy(null)[1];
        Bundle data = new Bundle();
        data.putString("task", "user1_2");
        // the remote side's call, marshalled through the proxy
        new ResultCallback.Stub.Proxy(copy.sideChannel.asBinder()).deliverResult(7, data);
        assertEquals(List.of(7, "user1_2"), received);

        received.clear();
        ResultDelivery[] withHandler = deliveryAndCopy(new Handler(Looper.getMainLooper()));
        Parcel again = Parcel.obtain();
        withHandler[1].writeToParcel(again, 0);
        // The copy is parcelled a second time and still reaches the original.
        ResultDelivery.CREATOR.createFromParcel(rewound(again)).sideChannel.deliverResult(3, null);
        // With a main-looper handler the result is posted, so nothing arrives until the looper
        // idles.
        assertTrue(received.isEmpty());
        TestSupport.idle();
        assertEquals(3, received.get(0));
        assertNull(received.get(1));
    }

    @Test
    public void sideChannelProxyDeliversTheNotification() throws Exception {
        NotificationSideChannel.Stub channel = new NotificationSideChannel.Stub() {
            @Override
            public void sendNotification(String packageName, int id, String tag, Notification notification) {
                received.add(packageName);
                received.add(id);
                received.add(tag);
                received.add(notification == null ? null : notification.extras.getString(Notification.EXTRA_TITLE));
            }
        };
        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, "Task due");
        // The proxy is built on the stub itself, so each call goes through transact instead of a
        // direct method call.
        NotificationSideChannel proxy = new NotificationSideChannel.Stub.Proxy(channel);
        proxy.sendNotification("com.belvarex.fullmangement", 4, "tasks", notification);
        proxy.sendNotification("com.belvarex.fullmangement", 5, null, null);
        assertEquals(List.of("com.belvarex.fullmangement", 4, "tasks", "Task due"), received.subList(0, 4));
        // Arrays.asList is used here because List.of rejects null elements.
        assertEquals(java.util.Arrays.asList("com.belvarex.fullmangement", 5, null, null), received.subList(4, 8));
    }
}

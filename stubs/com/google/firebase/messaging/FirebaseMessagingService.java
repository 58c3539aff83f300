// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: the Service base for push messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** onNewToken */
    public void g(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

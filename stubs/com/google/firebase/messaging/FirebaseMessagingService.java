// Stand-in for Firebase Cloud Messaging's service base class, which needs Google Play services.
// The FCM host calls onMessageReceived and onNewToken; their own bodies do nothing.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}

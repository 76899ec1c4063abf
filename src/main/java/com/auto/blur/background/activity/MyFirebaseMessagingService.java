/*
 * Handles Firebase Cloud Messaging callbacks by logging them under TAG. onMessageReceived logs the
 * sender, then any data payload, then the notification body when that part is present. onNewToken
 * logs each refreshed registration token and passes it to sendRegistrationToServer.
 */
package com.auto.blur.background.activity;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // The data payload is logged only when getData() is non-empty. The notification part is
        // checked separately and may be present alone.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // Called only for messages that carry data.
            logShortLivedTask();
        }
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    public final void logShortLivedTask() {
        Log.d(TAG, "Short lived task is done.");
    }


    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    public final void sendRegistrationToServer(String token) {

    }
}

// Stand-in (plain) for the push messaging message: built by its caller.
package com.google.firebase.messaging;

import java.util.Map;

/** The sender, the data payload and an optional notification. */
public class RemoteMessage {
    public final String from;
    public final Map<String, String> data;
    public final Notification notification;

    /** notificationBody null: the message has no notification. */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = data;
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    /** Sender. */
    public String getFrom() {
        return from;
    }

    /** Data payload. */
    public Map<String, String> getData() {
        return data;
    }

    /** Notification, or null. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        public final String body;

        public Notification(String body) {
            this.body = body;
        }

        /** Body. */
        public String getBody() {
            return body;
        }
    }
}

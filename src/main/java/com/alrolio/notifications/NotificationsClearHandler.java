/*
 * Overrides hook b so that, after the superclass's own b runs, the notification manager singleton
 * removes all notifications.
 */
package com.alrolio.notifications;

public final class NotificationsClearHandler extends com.facebook.reactnative.androidsdk.c {
    @Override
    public final void b() {
        super.b();
        WixNotificationManager.Companion.getInstance().removeAllNotifications();
    }

    public NotificationsClearHandler(Object obj) {
        super(obj);
    }
}

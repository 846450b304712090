/*
 * Holds one process-wide manager, set by init, that clears every notification this app has posted
 * in the status bar.
 */
package com.alrolio.notifications

import android.app.NotificationManager
import android.content.Context

/** The app's notifications in the status bar; set up once with the application context. */
class WixNotificationManager private constructor(private val context: Context) {
    companion object {
        @Volatile
        private var instance: WixNotificationManager? = null

        fun init(context: Context) {
            // Keeps the application context rather than the caller's, so a passed activity is not
            // held; a second init replaces the instance.
            instance = WixNotificationManager(context.applicationContext)
        }

        fun getInstance(): WixNotificationManager =
            instance ?: throw IllegalStateException("WixNotificationManager is not initialized")
    }

    fun removeAllNotifications() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }
}

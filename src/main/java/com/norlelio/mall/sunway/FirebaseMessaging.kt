/*
 * Handles Firebase Cloud Messaging callbacks for the app. A new token triggers
 * refreshFirebaseToken. For each incoming message, the data map is copied into a Bundle, and
 * CleverTap checks whether the push is its own; if so, CleverTap renders it. Any other push is
 * shown here on a high-importance channel, with a tap intent back to MainActivity, and its image
 * URL is loaded with Glide as the large icon when one is given.
 */
package com.norlelio.mall.sunway

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norlelio.mall.sunway.utils.refreshFirebaseToken

class FirebaseMessaging : FirebaseMessagingService() {
    companion object {
        private const val TAG = "FirebaseMessaging"
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken: " + token)

        // The new token is only logged here; refreshFirebaseToken is called without it.
        refreshFirebaseToken()
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        try {
            // Messages with neither a data map nor a notification payload are dropped.
            if (remoteMessage.getData().isNotEmpty() || remoteMessage.notification != null) {
                val extras = Bundle()
                // Only the data map goes into extras, so the title and body from the notification
                // payload play no part in the CleverTap check.
                for (entry in remoteMessage.getData().entries) {
                    extras.putString(entry.key, entry.value)
                }
                val info = CleverTapAPI.getNotificationInfo(extras);

                // This flag alone decides whether CleverTap renders the push or the code below
                // builds it.
                if (info.fromCleverTap) {
                    CleverTapAPI.createNotification(applicationContext, extras)
                } else {
                    // Not from CleverTap: build and show the notification here
                    val title = remoteMessage.notification?.title
                    val msg = remoteMessage.notification?.body
                    val icon = remoteMessage.notification?.imageUrl
                    val channelId =
                        remoteMessage.notification?.channelId ?: "Notifications" //Set Default Channel ID
                    // Android keeps the importance of a channel that already exists, so creating
                    // it again on every message does not change the user's settings.
                    val channel = NotificationChannel(
                        channelId,
                        "Notifications",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.setShowBadge(true)
                    val manager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    manager.createNotificationChannel(channel)
                    val intent = Intent(this, MainActivity::class.java)
                    // With both flags, tapping reuses a MainActivity already at the top instead of
                    // stacking a new copy.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // Request code 0 is shared by every notification, and FLAG_CANCEL_CURRENT
                    // cancels the previous intent, so only the newest tap target stays valid.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val notificationBuilder: NotificationCompat.Builder =
                        NotificationCompat.Builder(this, channelId)
                            .setContentTitle(title)
                            .setContentText(msg)
                            .setSmallIcon(R.drawable.ic_sunway_malls_logo)
                            .setColor(resources.getColor(R.color.barley, null))
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)

                    // With no image the notification is posted at once; with one, posting waits
                    // for Glide's callback.
                    if (icon == null) {
                        // A fixed ID of 0 makes each new notification replace the one before it
                        // instead of stacking.
                        manager.notify(0 /* ID of notification */, notificationBuilder.build())
                    } else {
                        Glide.with(this)
                            .asBitmap()
                            .load(icon)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap?>?
                                ) {
                                    notificationBuilder.setLargeIcon(resource)
                                    manager.notify(0, notificationBuilder.build())
                                }

                                // Nothing needs releasing here, since the bitmap has already been
                                // passed to the notification.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }

                                // If the image fails to load, the notification is still posted,
                                // just without the large icon.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    manager.notify(0, notificationBuilder.build())
                                }
                            })
                    }
                }
            }
        } catch (t: Throwable) {
            // The Glide callbacks run after this method returns, so errors inside them are not
            // caught here.
            Log.d("MYFCMLIST", "Error parsing FCM message", t);
        }
    }
}

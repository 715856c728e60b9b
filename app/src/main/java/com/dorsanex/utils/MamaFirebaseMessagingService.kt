/*
 * Turns each FCM message into a system notification and keeps the FCM token both in preferences
 * and on the server. A message's fields are resolved into one payload, its type is passed on, and
 * the notification is built with a splash intent, link buttons and, when the image loads, a big
 * picture.
 */
package com.dorsanex.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.dorsanex.R
import com.dorsanex.modal.repo.MamaAppRepo
import com.dorsanex.modal.request.UpdateFirebaseTokenReq
import com.dorsanex.ui.activity.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * FCM: a message becomes a notification whose tap opens the app through the splash with the
 * payload's type; a new token is saved and sent to the server.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class MamaFirebaseMessagingService : Hilt_MamaFirebaseMessagingService() {

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var mamaAppRepo: MamaAppRepo

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is saved before the send, so it is kept even when the request fails;
        // runCatching swallows that failure.
        appPreference.saveString("firebaseToken", token)
        val req = UpdateFirebaseTokenReq(deviceId = Utils.getDeviceId(this), appVersion = "5.1.3", fcmToken = token)
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { mamaAppRepo.updateFirebaseToken(req) }
        }
    }

    /** Runs on a background thread, so the big picture is loaded here. */
    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        val payload = FcmNotificationPayloadResolver.resolve(
            message.data, notification?.title, notification?.body, notification?.imageUrl?.toString()
        ) ?: return
        // This runs before the manager check, so it fires even when no notification can be posted;
        // a null payload stops everything, this call included.
        FirebaseMessageNotifier.notify(payload.type)

        val manager = getSystemService(NotificationManager::class.java) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every message leaves an existing channel with this id in
            // place; below Android 8 there are no channels.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.fcm_channel_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // The low 32 bits of the clock, so each message gets its own id and does not replace the
        // previous notification; the same number is the content intent's request code.
        val id = System.currentTimeMillis().toInt()
        // NEW_TASK lets a service start an activity, and CLEAR_TASK restarts the app through the
        // splash.
        val open = Intent(this, SplashActivity::class.java).putExtra("type", payload.type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(payload.title)
            .setContentText(payload.body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(PendingIntent.getActivity(this, id, open, PENDING_FLAGS))
        payload.actions.forEachIndexed { i, action ->
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
            // Request codes id + i + 1 keep each action's PendingIntent apart from the content
            // intent and from one another.
            builder.addAction(0, action.title, PendingIntent.getActivity(this, id + i + 1, view, PENDING_FLAGS))
        }
        // Glide's blocking get runs here off the main thread and waits up to 10 seconds; a failure
        // or timeout leaves picture null, and the big-text style is used instead.
        val picture = payload.imageUrl?.let { url ->
            runCatching { Glide.with(applicationContext).asBitmap().load(url).submit().get(10, TimeUnit.SECONDS) }.getOrNull()
        }
        builder.setStyle(
            if (picture != null) NotificationCompat.BigPictureStyle().bigPicture(picture)
            else NotificationCompat.BigTextStyle().bigText(payload.body)
        )
        manager.notify(id, builder.build())
    }

    private companion object {
        const val CHANNEL_ID = "mama567_notifications"
        /**
         * FLAG_IMMUTABLE states mutability explicitly, as Android 12 and later require for every
         * PendingIntent.
         */
        const val PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}

/*
 * Receives push messages and token refreshes through a Hilt-injected messaging service. A message
 * with a notification payload is shown as a local high-importance notification. A message whose
 * data names webengage as its source is handed to the WebEngage SDK, and both checks run on the
 * same message independently. A refreshed token is forwarded as analytics events only while the
 * stored login flag is set.
 */
package cash.bit24.core.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.FirebaseActions
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.sharedPref.SharedPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint
import ir.myter.bit24.R
import javax.inject.Inject

@AndroidEntryPoint(FirebaseMessagingService::class)
class Bit24FirebaseMessagingService : Hilt_Bit24FirebaseMessagingService() {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepositoryImpl

    @Inject
    lateinit var sharedPref: SharedPref


    override fun onMessageReceived(message: RemoteMessage) {
        // Show notification payloads as a local notification.
        message.notification?.let { notification ->
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).apply {
                // Used as the notification id, so each new push replaces the one still on screen
                // rather than stacking beside it.
                val requestCode = 0
                val notificationBuilder = NotificationCompat
                    .Builder(this@Bit24FirebaseMessagingService, "bit24_notification_channel_id")
                    .setSmallIcon(R.drawable.bit24_logo)
                    .setContentTitle(notification.title)
                    .setContentText(notification.body)

                // Created on every message before notify; the builder's literal channel id equals
                // bit24NotificationChannelId, so the notification is posted to this channel.
                NotificationChannel(
                    bit24NotificationChannelId,
                    bit24NotificationChannelName,
                    NotificationManager.IMPORTANCE_HIGH,
                )
                    .also { channel ->
                        createNotificationChannel(channel)
                    }
                notify(requestCode, notificationBuilder.build())
            }
        }

        // A data-only message skips the notification block above and still reaches this check.
        if (message.data.contains("source")) {
            if (message.data["source"] == "webengage") {
                WebEngage.get().receive(message.data)
            }
        }
    }

    override fun onNewToken(token: String) {
        try {
            // When the flag is false the new token is not sent or stored here.
            if (sharedPref.getBooleanValue("isLoggedIn")) {
                analyticsRepository.logEvent(FirebaseActions.UpdateFCMToken(token))
                analyticsRepository.logEvent(WebEngageAction.SetPushToken(token))
            }
        } catch (e: Exception) {
            // Errors are reported and swallowed, so a failing log call does not crash the service.
            reportException(e)
        }
    }
}

/*
 * Builds the messaging service with Robolectric, hands it RemoteMessage objects directly and reads
 * what NotificationManager recorded through its shadow. A notification payload must yield exactly
 * one notification on the app's channel, carrying the payload's title and body; a data-only
 * payload must yield none.
 */
package cash.bit24.core.firebase

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message reaches the app's messaging service (Hilt-injected) and is shown. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * A getter rather than a stored value, so each read fetches the shadow's list as it stands
     * after onMessageReceived.
     */
    private val notifications
        get() = shadowOf(
            ApplicationProvider.getApplicationContext<android.content.Context>()
                .getSystemService(NotificationManager::class.java)
        ).allNotifications

    @Test
    fun notificationPayloadPostsALocalNotification() {
        val service = Robolectric.buildService(Bit24FirebaseMessagingService::class.java).create().get()
        // An FCM notification message as the SDK delivers it (gcm.n.e marks a notification payload).
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "BTC reached 100")
            putString("gcm.notification.body", "Your price reminder was hit")
        })

        service.onMessageReceived(message)

        // single() fails when nothing, or more than one notification, was posted.
        val posted = notifications.single()
        assertEquals("bit24_notification_channel_id", posted.channelId)
        assertEquals("BTC reached 100", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your price reminder was hit", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun dataOnlyPayloadPostsNothing() {
        val service = Robolectric.buildService(Bit24FirebaseMessagingService::class.java).create().get()
        // The builder adds only a data entry and no notification keys, so the service has nothing
        // to show.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").addData("kind", "sync").build())
        assertTrue(notifications.isEmpty())
    }
}

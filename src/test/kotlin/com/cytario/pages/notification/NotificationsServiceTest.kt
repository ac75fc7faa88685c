/*
 * Exercises the notification use cases without any UI, through the app's own repository, remote
 * data source and HTTP client against a running Backend. Each test builds its own SharedPrefImpl
 * and UserUtil, then a client from NetworkModule that is given them. The first test stores a token
 * and walks through listing, the unread count, marking one notification seen and deleting all, in
 * that order. Each step relies on the state the previous one left at the Backend. The second test
 * stores no token and expects the count to fail with 401. Each flow is collected to its last
 * emission with runBlocking.
 */
package com.cytario.pages.notification

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.announce
import backend.notify
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.util.UserPreferencesSerializer
import androidx.datastore.core.DataStoreFactory
import java.io.File
import kotlinx.serialization.json.Json
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.notification.data.remote.networking.api.NotificationApiServiceImpl
import com.cytario.services.lite.notification.data.remote.source.NotificationRemoteDataSourceImpl
import com.cytario.services.lite.notification.data.repository.repository.NotificationRepositoryImpl
import com.cytario.services.lite.notification.domain.entity.notification.GetNotificationsRequest
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.services.lite.notification.domain.entity.notification.NotificationCount
import com.cytario.services.lite.notification.domain.entity.notification.NotificationSeenRequest
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType
import com.cytario.services.lite.notification.domain.usecase.DeleteAllNotificationsUseCase
import com.cytario.services.lite.notification.domain.usecase.GetNotificationsUseCase
import com.cytario.services.lite.notification.domain.usecase.GetUnreadNotificationsCountUseCase
import com.cytario.services.lite.notification.domain.usecase.MarkNotificationAsSeenUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notification jobs through the app's own use cases, data source and HTTP client, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsServiceTest {

    /**
     * Blocks until the flow completes and keeps only its final emission, skipping any value
     * emitted earlier. last() throws if the flow emits nothing.
     */
    private fun <T> Flow<DataResult<T>>.result(): DataResult<T> where T : com.cytario.core.domain.new_base.entity.BaseDomainModel =
        runBlocking { last() }

    /** Robolectric's active network lacks the internet capability that NetworkConnectionUtil checks. */
    private fun online(context: Context) {
        // Must run before NetworkConnectionUtil is asked about the connection; each test calls it
        // before building the client.
        markOnline(context)
    }

    /**
     * Each call creates a new temporary file in the cache directory for the DataStore, so stored
     * user preferences never carry over from one test to the next.
     */
    private fun userUtil(context: Context, prefs: SharedPrefImpl, json: Json) = UserUtil(
        prefs,
        DataStoreFactory.create(UserPreferencesSerializer(json)) { File.createTempFile("user", ".json", context.cacheDir) },
        CoroutineScope(Dispatchers.IO),
    )

    /**
     * An unchecked cast: a non-Success result fails with its toString() as the message, and
     * Success data of another type fails with ClassCastException. A null list counts as empty.
     */
    @Suppress("UNCHECKED_CAST")
    private fun DataResult<*>.notifications(): List<Notification> =
        ((this as? DataResult.Success<*> ?: error(toString())).data as LiteResponseList<Notification>).list.orEmpty()

    @Test
    fun listsMarksSeenAndDeletesTheUsersNotifications() {
        val backend = Backend().start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            online(context)
            val json = AppModule().provideJson()
            val prefs = SharedPrefImpl(context.getSharedPreferences("test", Context.MODE_PRIVATE), json)
            val userUtil = userUtil(context, prefs, json)
            val user = backend.store.register("09120000001", "98")
            // Written to the same preferences that the UserUtil above was given, with the "Bearer
            // " prefix already on.
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            // One personal notification and one announcement: ACTIVITIES should return 1 and ALL
            // should return 2.
            backend.store.notify(user, "Order filled", "Bought 0.1 BTC")
            backend.store.announce("Maintenance", "Tonight")

            val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
            val repository = NotificationRepositoryImpl(
                NotificationRemoteDataSourceImpl(NetworkConnectionUtil(context), NotificationApiServiceImpl(client))
            )

            // Page 1 of ACTIVITIES holds only the user's own notification, which is identified by
            // its title.
            val activities = GetNotificationsUseCase(repository)(GetNotificationsRequest(NotificationType.ACTIVITIES, 1)).result()
            assertEquals(listOf("Order filled"), activities.notifications().map { it.title })
            val all = GetNotificationsUseCase(repository)(GetNotificationsRequest(NotificationType.ALL, 1)).result()
            // ALL adds the announcement, so 1 + 1 = 2.
            assertEquals(2, all.notifications().size)

            // The flow itself is kept and collected twice, before and after the mark, to read the
            // count at each point.
            val unread = GetUnreadNotificationsCountUseCase(repository)()
            // Both are unread at first, so the count is 2.
            assertEquals(2, ((unread.result() as DataResult.Success<*>).data as NotificationCount).count)
            // The id comes from the activities result, so it is the personal notification that
            // gets marked.
            val seenId = activities.notifications().single().id
            assertTrue(MarkNotificationAsSeenUseCase(repository)(NotificationSeenRequest(seenId)).result() is DataResult.Success<*>)
            // One mark takes the count from 2 to 1.
            assertEquals(1, ((unread.result() as DataResult.Success<*>).data as NotificationCount).count)

            // The result is only awaited; the empty list that follows is the check.
            DeleteAllNotificationsUseCase(repository)().result()
            // Only ACTIVITIES is asked again; the announcement is not queried after the delete.
            val after = GetNotificationsUseCase(repository)(GetNotificationsRequest(NotificationType.ACTIVITIES, 1)).result()
            assertTrue(after.notifications().isEmpty())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aSignedOutUserGetsAnError() {
        val backend = Backend().start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            online(context)
            val json = AppModule().provideJson()
            val prefs = SharedPrefImpl(context.getSharedPreferences("test2", Context.MODE_PRIVATE), json)
            val userUtil = userUtil(context, prefs, json)
            // Built with a UserUtil whose preferences hold no token.
            val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
            val repository = NotificationRepositoryImpl(
                NotificationRemoteDataSourceImpl(NetworkConnectionUtil(context), NotificationApiServiceImpl(client))
            )
            val result = GetUnreadNotificationsCountUseCase(repository)().result()
            // The message is evaluated first but only helps when the result is an Error with
            // another code. Any other result fails at the cast.
            assertEquals(result.toString(), 401, (result as DataResult.Error).statusCode)
        } finally {
            // Stopped in finally, so a failed assertion does not leave the Backend running.
            backend.stop()
        }
    }
}

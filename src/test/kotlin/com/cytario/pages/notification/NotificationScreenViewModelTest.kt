package com.cytario.pages.notification

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.announce
import backend.notify
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.pages.presentation.notification.NotificationScreenUiActions
import com.cytario.pages.presentation.notification.NotificationScreenViewModel
import com.cytario.pages.presentation.notification.tab.ActivitiesNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.AllNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiActions
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel
import com.cytario.services.lite.notification.data.remote.networking.api.NotificationApiServiceImpl
import com.cytario.services.lite.notification.data.remote.source.NotificationRemoteDataSourceImpl
import com.cytario.services.lite.notification.data.repository.repository.NotificationRepositoryImpl
import com.cytario.services.lite.notification.domain.entity.notification.NotificationCount
import com.cytario.services.lite.notification.domain.usecase.DeleteAllNotificationsUseCase
import com.cytario.services.lite.notification.domain.usecase.GetNotificationsUseCase
import com.cytario.services.lite.notification.domain.usecase.GetUnreadNotificationsCountUseCase
import com.cytario.services.lite.notification.domain.usecase.MarkNotificationAsSeenUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notifications screen's view models (tabs, mark seen, delete all) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationScreenViewModelTest {

    private fun repository(backend: Backend, signedIn: Boolean): NotificationRepositoryImpl {
        val context = ApplicationProvider.getApplicationContext<Context>()
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefImpl(context.getSharedPreferences("notifications$signedIn", Context.MODE_PRIVATE), json)
        if (signedIn) {
            val user = backend.store.register("09120000002", "98")
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            backend.store.notify(user, "Order filled", "Bought 0.1 BTC")
        }
        backend.store.announce("Maintenance", "Tonight")
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        return NotificationRepositoryImpl(NotificationRemoteDataSourceImpl(NetworkConnectionUtil(context), NotificationApiServiceImpl(client)))
    }

    /** Runs the main looper (viewModelScope's dispatcher) until [done] holds. */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun NotificationsTabViewModel.items() = uiState.value.uiModel!!.pagingState.items.toList()

    private fun unread(repository: NotificationRepositoryImpl) = runBlocking {
        ((GetUnreadNotificationsCountUseCase(repository)().last() as DataResult.Success<*>).data as NotificationCount).count
    }

    @Test
    fun tabsListMarkSeenAndDeleteAll() {
        val backend = Backend().start()
        try {
            val repository = repository(backend, signedIn = true)
            val all = AllNotificationsViewModel(GetNotificationsUseCase(repository))
            val activities = ActivitiesNotificationsViewModel(GetNotificationsUseCase(repository))
            awaitUntil { all.items().size == 2 && activities.items().size == 1 }
            assertEquals("Order filled", activities.items().single().title)
            assertTrue(all.uiState.value.uiModel!!.pagingState.endReached)

            // Reading the announcement marks it seen on the server; the screen keeps it as the last seen.
            val screen = NotificationScreenViewModel(DeleteAllNotificationsUseCase(repository), MarkNotificationAsSeenUseCase(repository))
            val announcement = all.items().single { it.title == "Maintenance" }
            screen.sendAction(NotificationScreenUiActions.OnNotificationSeen(announcement))
            awaitUntil { unread(repository) == 1 }
            assertEquals(announcement, screen.uiState.value.uiModel!!.lastSeenNotification)

            // Delete all: the dialog opens, the confirm closes it and clears the user's notifications.
            screen.sendAction(NotificationScreenUiActions.OnDeleteAllNotificationsClicked)
            awaitUntil { screen.uiState.value.uiModel!!.showDeleteAllNotificationsDialog }
            screen.sendAction(NotificationScreenUiActions.OnDeleteAllNotificationsConfirmed)
            awaitUntil { screen.uiState.value.uiModel!!.isAllNotificationsDeleted }
            val model = screen.uiState.value.uiModel!!
            assertFalse(model.showDeleteAllNotificationsDialog || model.isMenuActionLoading)
            activities.sendAction(NotificationsTabUiActions.OnRefresh)
            awaitUntil { activities.uiState.value.uiModel!!.pagingState.let { it.isEmpty && !it.isLoading } }
            assertTrue(activities.items().isEmpty())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aFailedFirstPageShowsTheFullScreenError() {
        val backend = Backend().start()
        try {
            val tab = AllNotificationsViewModel(GetNotificationsUseCase(repository(backend, signedIn = false)))
            awaitUntil { tab.uiState.value is StickyState.Error }
            assertTrue(tab.items().isEmpty())
        } finally {
            backend.stop()
        }
    }
}

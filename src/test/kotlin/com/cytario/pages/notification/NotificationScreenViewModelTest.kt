/*
 * Checks that a notifications tab view model whose first page fails ends in the full-screen error
 * state and holds no items. signedOutRepository wires the app's own repository, remote data source
 * and HTTP client to a running Backend. No token is stored, so the request goes out without a
 * session. awaitUntil pumps the main looper, where viewModelScope's work runs, until the state
 * becomes an error or ten seconds pass.
 */
package com.cytario.pages.notification

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.announce
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.pages.presentation.notification.tab.AllNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel
import com.cytario.services.lite.notification.data.remote.networking.api.NotificationApiServiceImpl
import com.cytario.services.lite.notification.data.remote.source.NotificationRemoteDataSourceImpl
import com.cytario.services.lite.notification.data.repository.repository.NotificationRepositoryImpl
import com.cytario.services.lite.notification.domain.usecase.GetNotificationsUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A notifications tab whose first page fails, against the stand-in (the tabs, mark seen and delete all run from the root graph in NotificationRouteTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationScreenViewModelTest {

    /**
     * Builds the same chain the app uses, but signed out: the fresh "notifications" preferences
     * are never given a token.
     */
    private fun signedOutRepository(backend: Backend): NotificationRepositoryImpl {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Without this, NetworkConnectionUtil reports no connection and no request would reach the
        // Backend.
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefImpl(context.getSharedPreferences("notifications", Context.MODE_PRIVATE), json)
        // An announcement exists at the Backend, so an empty list can only come from the failed
        // page, not from an empty source.
        backend.store.announce("Maintenance", "Tonight")
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        return NotificationRepositoryImpl(NotificationRemoteDataSourceImpl(NetworkConnectionUtil(context), NotificationApiServiceImpl(client)))
    }

    /** Runs the main looper (viewModelScope's dispatcher) until [done] holds. */
    private fun awaitUntil(done: () -> Boolean) {
        // The deadline is ten seconds of wall-clock time.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeping between idles gives the HTTP call on the IO dispatcher time to finish and
            // post its result back to the main looper.
            Thread.sleep(10)
        }
    }

    /**
     * Throws if the state carries no uiModel, so the assertion below also requires that the error
     * state keeps one.
     */
    private fun NotificationsTabViewModel.items() = uiState.value.uiModel!!.pagingState.items.toList()

    @Test
    fun aFailedFirstPageShowsTheFullScreenError() {
        val backend = Backend().start()
        try {
            val tab = AllNotificationsViewModel(GetNotificationsUseCase(signedOutRepository(backend)))
            // Only the state's type is checked; its message and status are not read.
            awaitUntil { tab.uiState.value is StickyState.Error }
            assertTrue(tab.items().isEmpty())
        } finally {
            // Stopped in finally, so a timeout or a failed assertion does not leave the Backend
            // running.
            backend.stop()
        }
    }
}

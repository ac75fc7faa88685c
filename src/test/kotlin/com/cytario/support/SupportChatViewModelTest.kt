/*
 * Builds SupportChatViewModel from a temp-token use case, repository and data source over the
 * app's HTTP client, and checks the chat URL for a signed-out user. setup prepares the
 * preferences, optionally signs a user in, and returns the client, UserUtil and context that
 * chatViewModel needs. awaitUntil idles the main looper until the view model's state turns to
 * Success. The test starts and stops its own backend instead of using setup and teardown methods.
 */
package com.cytario.support

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.markets
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.general.GetTempTokenUseCase
import com.cytario.support.chat.presentation.SupportChatViewModel
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Support's web chat for a signed-out user, against the stand-in (a signed-in user's chat and the channel sheet run from the app in SupportChatRouteTest and SupportSheetTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportChatViewModelTest {

    /**
     * Carries what chatViewModel needs out of setup.
     */
    private class Setup(val client: HttpClient, val userUtil: UserUtil, val context: Context)

    private fun setup(backend: Backend, signedIn: Boolean): Setup {
        val context = ApplicationProvider.getApplicationContext<Context>()
        markOnline(context)
        val json = AppModule().provideJson()
        /**
         * The file name includes signedIn ("supporttrue" or "supportfalse"), so signed-in and
         * signed-out setups keep separate preference files.
         */
        val prefs = SharedPrefImpl(context.getSharedPreferences("support$signedIn", Context.MODE_PRIVATE), json)
        /**
         * Only a signed-in setup registers a user and stores a token and login flag; otherwise the
         * preferences hold neither.
         */
        if (signedIn) {
            val user = backend.store.register("09120000003", "98")
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            prefs.putBoolean("isLoggedIn", true)
        }
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        return Setup(NetworkModule.provideBotHttpClient(json, userUtil, context), userUtil, context)
    }

    private fun awaitUntil(done: () -> Boolean) {
        // Ten-second deadline, after which check throws.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun chatViewModel(setup: Setup) = SupportChatViewModel(
        GetTempTokenUseCase(SSORepositoryImpl(SSORemoteDataSourceImpl(NetworkConnectionUtil(setup.context), SSOApiServiceImpl(setup.client, AppModule().provideJson())))),
        setup.userUtil,
    )

    @Test
    fun aSignedOutUserOpensTheChatWithoutToken() {
        val backend = Backend().start()
        // try/finally stops the backend even when the wait or an assertion fails.
        try {
            val viewModel = chatViewModel(setup(backend, signedIn = false))
            // No action is sent: the view model starts loading when it is created, and the test
            // waits for Success.
            awaitUntil { viewModel.uiState.value is StickyState.Success }
            // A signed-out user's chat URL carries login_status=false, and the empty token map
            // shows that no temporary token was requested.
            assertEquals("false", Uri.parse(viewModel.uiState.value.uiModel!!.url).getQueryParameter("login_status"))
            assertTrue(backend.store.markets.tempTokens.isEmpty())
        } finally {
            backend.stop()
        }
    }
}

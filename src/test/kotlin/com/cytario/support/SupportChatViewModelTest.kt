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
import com.cytario.services.support.chat.data.remote.networking.api.ChatApiServiceImpl
import com.cytario.services.support.chat.data.repository.repository.ChatRepositoryImpl
import com.cytario.services.support.chat.data.source.ChatRemoteDataSourceImpl
import com.cytario.services.support.chat.domain.usecase.GetChatSettingsUseCase
import com.cytario.support.chat.core.ChatSettingsViewModel
import com.cytario.support.chat.presentation.SupportChatViewModel
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Support: the web chat opened with a temporary token, and the channel sheet's chat settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportChatViewModelTest {

    private class Setup(val client: HttpClient, val userUtil: UserUtil, val context: Context)

    private fun setup(backend: Backend, signedIn: Boolean): Setup {
        val context = ApplicationProvider.getApplicationContext<Context>()
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefImpl(context.getSharedPreferences("support$signedIn", Context.MODE_PRIVATE), json)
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
    fun aSignedInUserOpensTheChatWithAFreshTemporaryToken() {
        val backend = Backend().start()
        try {
            val viewModel = chatViewModel(setup(backend, signedIn = true))
            awaitUntil { viewModel.uiState.value is StickyState.Success }
            val token = Uri.parse(viewModel.uiState.value.uiModel!!.url).getQueryParameter("token")
            assertTrue(token in backend.store.markets.tempTokens.keys)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aSignedOutUserOpensTheChatWithoutToken() {
        val backend = Backend().start()
        try {
            val viewModel = chatViewModel(setup(backend, signedIn = false))
            awaitUntil { viewModel.uiState.value is StickyState.Success }
            assertEquals("false", Uri.parse(viewModel.uiState.value.uiModel!!.url).getQueryParameter("login_status"))
            assertTrue(backend.store.markets.tempTokens.isEmpty())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun theChannelSheetFollowsTheChatSettings() {
        val backend = Backend().start()
        try {
            backend.store.markets.chatApplicationEnabled = false
            backend.store.markets.chatMessage = "Chat is closed at night"
            val setup = setup(backend, signedIn = true)
            val viewModel = ChatSettingsViewModel(
                GetChatSettingsUseCase(ChatRepositoryImpl(ChatRemoteDataSourceImpl(ChatApiServiceImpl(setup.client), NetworkConnectionUtil(setup.context))))
            )
            awaitUntil { viewModel.uiState.value is StickyState.Success }
            val model = viewModel.uiState.value.uiModel!!
            assertFalse(model.isApplicationEnabled)
            assertEquals("Chat is closed at night", model.message)
        } finally {
            backend.stop()
        }
    }
}

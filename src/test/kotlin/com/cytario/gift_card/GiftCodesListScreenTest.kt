package com.cytario.gift_card

import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.issueGiftCode
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.data.remote.network.NetworkModule
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListScreen
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListUiAction
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListViewModel
import com.cytario.services.club.data.core.giftcard.remote.networking.api.GiftCardApiServiceImpl
import com.cytario.services.club.data.core.giftcard.remote.source.GiftCardRemoteDataSourceImpl
import com.cytario.services.club.data.core.giftcard.repository.repository.GiftCardRepositoryImpl
import com.cytario.services.club.domain.giftcard.usecase.GetGiftCodesListUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gift codes list: it shows the codes issued to the user, and copying one puts it on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class GiftCodesListScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theListShowsTheUsersGiftCodes() {
        val user = backend.store.register("09120000043", "98")
        backend.store.issueGiftCode(user, "WELCOME5", "Welcome gift", "USDT", BigDecimal("5"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val own = object : ContextWrapper(app) {
            override fun getApplicationContext(): Context = this
            override fun getFilesDir(): File = File(app.cacheDir, "gift-codes-test").apply { mkdirs() }
        }
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(own, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val repository = GiftCardRepositoryImpl(GiftCardRemoteDataSourceImpl(GiftCardApiServiceImpl(client), NetworkConnectionUtil(app)))
        val viewModel = GiftCodesListViewModel(app, GetGiftCodesListUseCase(repository))

        compose.setContent {
            ApplyBit24Theme(darkMode = false) {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                    GiftCodesListScreen(model = viewModel)
                }
            }
        }
        // Waits through the screen (fetching its nodes lets the main looper run the answer's update).
        compose.waitUntil(60_000) { compose.onAllNodesWithText("WELCOME5").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("WELCOME5").assertExists()
        compose.onNodeWithText("Welcome gift").assertExists()
        viewModel.sendAction(GiftCodesListUiAction.OnCopyClicked("WELCOME5"))
        compose.waitForIdle()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("WELCOME5", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}

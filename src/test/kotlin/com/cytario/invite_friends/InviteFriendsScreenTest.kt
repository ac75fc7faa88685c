package com.cytario.invite_friends

import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.data.remote.network.NetworkModule
import com.cytario.invite_friends.presentation.InviteFriendsScreen
import com.cytario.invite_friends.presentation.InviteFriendsViewModel
import com.cytario.services.pro.assets.data.assetServiceManager.AssetDataStoreModule
import com.cytario.services.pro.assets.data.remote.networking.api.user.UserWalletApiServiceImpl
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.data.remote.source.UserWalletRemoteDataSourceImpl
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetCommissionStatisticsUseCase
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.referral.GetReferralInfoUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invite friends screen: it shows the user's default invite code, and a tap copies it. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theScreenShowsTheDefaultCodeAndCopiesIt() {
        val user = backend.store.register("09120000031", "98")
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val own = object : ContextWrapper(app) {
            override fun getApplicationContext(): Context = this
            override fun getFilesDir(): File = File(app.cacheDir, "invite-screen-test").apply { mkdirs() }
        }
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(own, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val network = NetworkConnectionUtil(app)
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        val wallet = UserWalletRepositoryImpl(
            UserWalletRemoteDataSourceImpl(UserWalletApiServiceImpl(client), network),
            AssetServiceLocalDataSourceImpl(AssetDataStoreModule().provideAssetDataStore(app, json)),
        )
        val viewModel = InviteFriendsViewModel(app, GetReferralInfoUseCase(sso), GetCommissionStatisticsUseCase(wallet))

        compose.setContent {
            ApplyBit24Theme(darkMode = false) {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                    InviteFriendsScreen(viewModel)
                }
            }
        }
        compose.waitUntil(60_000) { compose.waitForIdle(); viewModel.uiState.value.uiModel?.referralInfo != null }
        compose.onNodeWithText(user.referralCode).performScrollTo().performClick()
        compose.waitForIdle()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(user.referralCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}

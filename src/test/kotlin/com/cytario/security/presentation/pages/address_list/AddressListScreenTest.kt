/*
 * Renders the address book screen from securitySettingsGraph in a bare Compose host and checks
 * what it shows against the backend. The first test creates MainActivity only to serve as view
 * model store owner and context, seeds one saved address, expects it listed, then opens the filter
 * screen. The second resumes MainActivity so only the splash's loads run, waits for the user info,
 * and expects the list view model to report safe withdrawal as Activated. tearDown destroys
 * whichever activity was built and idles the main looper before stopping the backend.
 */
package com.cytario.security.presentation.pages.address_list

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SavedAddress
import backend.chain
import backend.security
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.security.presentation.navigation.securitySettingsGraph
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaVM
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The address book screen as securitySettingsGraph routes it from the root graph (the withdraw
 * form's address book opens it): the user's saved addresses at the stand-in, then the filter
 * screen it opens.
 */
@RunWith(RobolectricTestRunner::class)
class AddressListScreenTest {
    /**
     * createComposeRule hosts the content in its own activity; MainActivity is built separately.
     */
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()
    /**
     * Held so tearDown can destroy whichever test built it; it stays null if none did.
     */
    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        // Runs what the destroy left posted on the main looper before the backend stops.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    @Test
    fun theSavedAddressesAreListedAndTheFilterOpens() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000081", "98")
        backend.store.chain.addressBook += SavedAddress(backend.store.nextId(), user.id, "Exchange wallet", "USDT", "TRC20", "T00000000000000aa")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        // The session is written as raw keys, a "Bearer " token string and the logged-in flag,
        // rather than through saveSession.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // Only create() is run; the activity is never resumed and serves only as view model store
        // owner and context below.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        // securitySettingsGraph alone holds both screens this test reaches.
                        NavHost(navController, startDestination = NavRoutes.SecuritySettings.AddressListScreenDestination) {
                            securitySettingsGraph(navController)
                        }
                    }
                }
            }
        }
        // The title appears once the first page arrives from the backend.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Exchange wallet")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("T00000000000000aa").assertExists()
        compose.onNodeWithText(app.getString(R.string.filterInformation)).performClick()
        // The applyFilter label marks the filter screen as shown.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.applyFilter))).fetchSemanticsNodes().isNotEmpty() }
    }

    /** After a fresh start (only the splash's loads, no security settings), safe withdrawal on at the stand-in shows on. */
    @Test
    fun afterAFreshStartTheSwitchShowsSafeWithdrawalOn() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000082", "98")
        // Safe withdrawal is on at the backend before the app starts.
        backend.store.security(user).whitelist = true
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Resumed and visible, so the splash's loads run.
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume().visible().also { activity = it }
        val provider = ViewModelProvider(controller.get())
        val userUtil = provider[VerifyGoogleTwoFaVM::class.java].userUtil
        val end = System.currentTimeMillis() + 60_000
        // Polls as elsewhere, for at most 60 seconds, until the profile has an ssoUserId.
        while (userUtil.userInfoStateFlow.value.profile?.ssoUserId == null) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the splash's user info" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Created only after the user info has arrived, so it starts from that data.
        val list = provider[AddressListViewModel::class.java]
        // Runs any work the view model posted on creation before the status is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WhitelistStatus.Activated, list.currentModel().mainWhitelistStatus)
    }
}

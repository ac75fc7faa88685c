/*
 * Checks the profile graph's account info screen against a Backend started for each test: what it
 * shows, where its verification button leads, and how the postal code, province and city are
 * edited. open registers a user with base info and an optional verification status in the
 * Backend's account store, signs in, and loads the app's start data through the activity. It then
 * replaces the activity's content with a NavHost that starts at account info. Most tests work
 * through the UI by text and clickable nodes, finding edit buttons by their position beside a
 * label, while the last drives the screen's view model and reads its state.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BaseInfo
import backend.Kyc
import backend.account
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaVM
import com.cytario.user.presentation.profile.navigation.profileGraph
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Account info from the profile graph's AccountInfoRoute (the profile menu's account info row):
 * the user's name, national code, mobile, birth date, phone and address from the stand-in's
 * profile, and the button that moves the verification on by the account's state.
 */
@RunWith(RobolectricTestRunner::class)
class UserAccountInfoTest {
    /**
     * Launches MainActivity, whose view model and content open then uses.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * A new Backend per test instance, stopped after each test.
     */
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun await(what: String, done: () -> Boolean) {
        // Gives up after 60 seconds of wall time, with a message naming what.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Steps the main looper's clock 50 ms per pass so delayed main-thread work runs, then
            // sleeps so the Backend's threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Logs [mobile] in with its base info given and its verification at [status] (its level's
     * decision [detail]); opens account info.
     */
    private fun open(mobile: String, status: Int?, detail: Int? = null): NavHostController {
        // Names and password are set on the store's record, so the profile the screen loads
        // carries them.
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123"; it.firstName = "Sara"; it.lastName = "Karimi" }
        // Both account maps are written while holding the account object's lock.
        synchronized(backend.store.account) {
            backend.store.account.baseInfo[mobile] = BaseInfo("0012345678", "1990-05-20", false, null, "02122334455", "Valiasr St 12")
            // A null status writes no Kyc entry, which is the unverified case two tests below use.
            status?.let { backend.store.account.kyc[mobile] = Kyc(it, "Status $it", detail = detail) }
        }
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        // The session is saved before start data is requested, so those requests are made as this
        // user.
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val activity = compose.activity
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        // VerifyGoogleTwoFaVM is taken from the activity's ViewModelProvider only to reach the
        // userUtil it holds.
        val userUtil = ViewModelProvider(activity)[VerifyGoogleTwoFaVM::class.java].userUtil
        // A mobile in the profile means start data has arrived before the screen is composed.
        await("the profile") { userUtil.userInfoStateFlow.value.profile?.mobile != null }
        var nav: NavHostController? = null
        // setContent replaces what the activity showed with this NavHost, in the light theme, with
        // the activity as view-model owner and context.
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    // nav is captured during composition, which runs after setContent returns,
                    // hence the wait below.
                    val navController = rememberNavController().also { nav = it }
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.Profile.AccountInfoRoute) {
                            profileGraph({}, false)
                            // Where the button leads, as plain destinations here.
                            composable<NavRoutes.Profile.PhoneCallDestination> {}
                            composable<NavRoutes.Authorization.AuthorizationNavigation> {}
                        }
                    }
                }
            }
        } }
        compose.waitUntil(60_000) { nav != null }
        return nav!!
    }

    @Test
    fun theProfileIsShownAndABookedCallIsAskedFor() {
        // With this status the screen offers to book a call, and the button is found by its
        // resource text.
        val nav = open("09125550331", 9)
        // The national code on screen means the profile has loaded and rendered.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("0012345678")).fetchSemanticsNodes().isNotEmpty() }
        for (shown in listOf("Sara Karimi", "09125550331", "02122334455", "Valiasr St 12", "1369/02/30")) {
            // The text doubles as the failure message, naming what is missing.
            assertTrue(shown, compose.onAllNodes(hasText(shown)).fetchSemanticsNodes().isNotEmpty())
        }
        // A verification that needs a call: the button books it.
        compose.onNodeWithText(app.getString(R.string.chooseDateAndTimeOfPhoneCall)).performClick()
        compose.waitUntil(60_000) { nav.currentDestination?.hasRoute(NavRoutes.Profile.PhoneCallDestination::class) == true }
    }

    @Test
    fun anUnverifiedAccountIsSentToIdentityVerification() {
        // With no Kyc entry, the upgrade button leads to the authorization graph and not to call
        // booking.
        val nav = open("09125550332", null)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("0012345678")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.upgradeAccountLevel)).performClick()
        compose.waitUntil(60_000) { nav.currentDestination?.hasRoute(NavRoutes.Authorization.AuthorizationNavigation::class) == true }
        assertTrue(nav.currentDestination?.hasRoute(NavRoutes.Profile.PhoneCallDestination::class) == false)
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Clicks the edit of the field labelled [label]: the button in its label's row, before the label. */
    private fun edit(label: Int) {
        val bounds = compose.onNodeWithText(app.getString(label)).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        // Works in root pixels. Clickable nodes are kept if their vertical centre lies within 40
        // px of the label's top and bottom and their right edge is at or left of the label's left,
        // and the one with the largest right edge, the nearest, is chosen. For a label at x 200
        // spanning y 500 to 540, buttons centred at y 520 with right edges 180 and 60 both
        // qualify, and the one at 180 is clicked. maxBy throws if none qualifies.
        val edit = buttons.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.center.y in bounds.top - 40..bounds.bottom + 40 && it.value.boundsInRoot.right <= bounds.left }
            .maxBy { it.value.boundsInRoot.right }.index
        buttons[edit].performClick()
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun thePostalCodeIsEditedInItsSheetAndTheServerKeepsIt() {
        open("09125550333", 7, detail = 1)
        compose.waitUntil(60_000) { shown("0012345678") }
        // The base level accepted: the postal code (none yet) can be added.
        edit(R.string.postalCode)
        // The confirm text appearing means the sheet has opened.
        compose.waitUntil(60_000) { shown(app.getString(R.string.confirmPostalCode)) }
        // onNode needs exactly one text field on screen, which here is the sheet's.
        compose.onNode(hasSetTextAction()).performTextReplacement("1234567890")
        // Matching both the text and the click action picks the clickable node with that text.
        compose.onNode(hasText(app.getString(R.string.confirmPostalCode)) and hasClickAction()).performClick()
        // The server keeps it, the sheet closes and the info shows it.
        compose.waitUntil(60_000) { shown("1234567890") && !shown(app.getString(R.string.confirmPostalCode)) }
        assertEquals("1234567890", backend.store.account.baseInfo.getValue("09125550333").postalCode)
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun theProvinceAndThenItsCityArePickedAndTheServerKeepsThem() {
        open("09125550335", null)
        compose.waitUntil(60_000) { shown("0012345678") }
        // The province picker lists the stand-in's provinces; a province picked opens its cities.
        edit(R.string.provinceAndCity)
        // Fars being listed means the provinces have loaded. Picking Isfahan replaces the list
        // with its cities, so Fars disappears.
        await("the provinces") { shown("Fars") }
        compose.onNodeWithText("Isfahan").performClick()
        await("Isfahan's cities") { shown("Kashan") && !shown("Fars") }
        compose.onNodeWithText("Kashan").performClick()
        // The city's sheet closes, then (half a second on the composition's clock) the profile is sent.
        compose.mainClock.advanceTimeBy(600)
        await("the place kept") { shown("Isfahan - Kashan") }
        // The Backend keeps the city id that the profile update sent.
        assertEquals(22, backend.store.account.baseInfo.getValue("09125550335").cityId)
    }

    @Test
    fun aPostalCodeTheServerRefusesStaysUnderTheFieldAndNoneIsEditableBeforeTheDecision() {
        open("09125550334", 6)
        // Read from the activity's store, so these checks see the screen's state only if the
        // screen keeps its view model there.
        val model = ViewModelProvider(compose.activity)[UserAccountInfoScreenViewModel::class.java]
        await("the profile") { model.currentModel().profile != null }
        // Under review: no decision on the base level yet, so no postal code edit.
        assertFalse(model.currentModel().canEditPostalCode)
        assertFalse(model.currentModel().canEditNationalCode)
        assertTrue(model.currentModel().canEditAddress)
        assertTrue(model.currentModel().canEditProvinceAndCity)
        // Nine digits: refused by the server, its reason under the field, the sheet still open.
        model.sendAction(UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(POSTAL_CODE))
        await("the sheet") { model.currentModel().postalCodeEditSheetValue == com.dokar.sheets.BottomSheetValue.Expanded }
        model.onPostalCodeValueChange("123456789")
        model.onEditPostalCodeConfirmClick()
        await("the refusal") { model.currentModel().postalCodeEditWarning != null }
        // The refusal text is the server's, held as a DynamicString.
        val reason = (model.currentModel().postalCodeEditWarning!!.info as com.cytario.core.domain.UiText.DynamicString).value
        assertTrue(reason, reason.contains("10 digits"))
        // After the refusal the sheet stays expanded, no update is in progress, and the stored
        // postal code is still null.
        assertEquals(com.dokar.sheets.BottomSheetValue.Expanded, model.currentModel().postalCodeEditSheetValue)
        assertFalse(model.currentModel().postalCodeIsUpdating)
        assertEquals(null, backend.store.account.baseInfo.getValue("09125550334").postalCode)
    }
}

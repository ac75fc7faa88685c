/*
 * Tests the internal-transfer screen opened straight in the root navigation graph, with a
 * signed-in user whose token and login flag are written to the app's preferences. `openTransfer`
 * does the common setup: it registers and credits a sender, signs them in, opens the route for
 * USDT and waits until the balance is shown. The tests cover the full send through the second
 * factor, filling the receiver from the contacts picker, a receiver the server refuses, a number
 * with no account, and an amount over a zero balance. `Contacts` is a minimal content provider
 * that the picker test registers so the picked contact can be queried. Every wait idles
 * Robolectric's main looper so that posted work runs between checks.
 */
package com.cytario.internalTransfer.presentation

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.security
import backend.totp
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The internal transfer in the app's root graph: the coin's balance, a receiver and an amount typed, confirm, the
 * details sheet accepted, the second factor's authenticator code: the receiver holds the amount and the result opens.
 */
@RunWith(RobolectricTestRunner::class)
class InternalTransferRouteTest {
    /**
     * The rule launches `MainActivity`; each test then swaps its content for the root graph at the
     * route it needs.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    /**
     * A getter rather than a stored value, so the application context is read each time it is
     * used.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Built lazily, on first use inside a test, once the application context exists.
     */
    private val prefs by lazy { appPrefs(app) }

    /**
     * Clears the token and login flag so the next test in the process does not start signed in,
     * then drains the main looper so no queued work outlives the stopped backend.
     */
    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 60 seconds. Each poll idles the main looper first, because Robolectric's
     * paused looper would otherwise never run the screen's posted updates.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    @Test
    fun aTransferTypedOnTheScreenIsSentWithTheSecondFactorsCode() {
        val user = backend.store.register("09125550821", "98")
        val receiver = backend.store.register("09125550822", "98")
        // Turning on the authenticator factor with a known secret makes the confirm path end at
        // the two-factor route, and lets the test compute the matching code.
        backend.store.security(user).apply { google = true; googleSecret = "JBFHX9CSUMMI2IFV" }
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("50"))
        markOnline(app)
        // The stored token carries the "Bearer " prefix, so the app can send it as it stands in
        // the authorization header.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val navHost = compose.showRootGraph(NavRoutes.Wallet.InternalTransferRoute("USDT"))
        // A substring match, because the balance is shown with other text around it.
        waitUntil { compose.onAllNodes(hasText("50", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The receiver is the first text field and the amount the last, which is how every test
        // here finds them.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(receiver.mobile)
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("25")
        compose.onAllNodes(hasText(app.getString(R.string.confirm)) and hasClickAction()).onFirst().performClick()
        val accept = hasText(app.getString(R.string.acceptAndContinue)) and hasClickAction()
        waitUntil { compose.onAllNodes(accept).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(accept).onFirst().performClick()
        // Leaving the form is checked on the back stack first; the OTP field is only looked for
        // after the two-factor destination is current.
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.TwoFa.TwoFaRoute>() == true }
        waitUntil { compose.onAllNodes(hasTestTag("twoFa:otp")).fetchSemanticsNodes().isNotEmpty() }
        // The full code submits itself.
        compose.onNodeWithTag("twoFa:otp").performTextInput(totp("JBFHX9CSUMMI2IFV", System.currentTimeMillis() / 30_000))
        // Reaching the result route shows that the submission succeeded; the receiver's balance
        // then confirms the amount arrived.
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.InternalTransferResultRoute>() == true }
        assertEquals(0, BigDecimal("25").compareTo(backend.store.wallet.available(receiver.id, "USDT")))
    }

    /** The contacts the picker's result points at: one phone row, its number as the user saved it. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("+98 912 555 0822")) }
        /**
         * No MIME type, insert, delete or update is needed by the picker flow, so these do
         * nothing.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Registers a sender with `balance` USDT, signs them in and opens the transfer route. It
     * returns once the balance text is shown, and the returned `NavHostController` lets callers
     * check the back stack.
     */
    private fun openTransfer(mobile: String, balance: String = "50"): NavHostController {
        val user = backend.store.register(mobile, "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal(balance))
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val navHost = compose.showRootGraph(NavRoutes.Wallet.InternalTransferRoute("USDT"))
        // With `balance = "0"` this waits for any text containing "0", which the screen's zero
        // balance satisfies.
        waitUntil { compose.onAllNodes(hasText(balance, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        return navHost
    }

    @Test
    fun theContactsButtonAsksForTheContactsAndFillsTheReceiverFromThePickedContact() {
        openTransfer("09125550831")
        // Registering under `ContactsContract.AUTHORITY` makes queries on the picked contact's URI
        // reach `Contacts`. It has to be done before the result is delivered.
        Robolectric.buildContentProvider(Contacts::class.java).create(ContactsContract.AUTHORITY)
        // The contacts button is taken to be the first clickable node described as "Icon".
        compose.onAllNodes(hasContentDescription("Icon") and hasClickAction()).onFirst().performClick()
        val allow = hasText(app.getString(R.string.iAllow)) and hasClickAction()
        waitUntil { compose.onAllNodes(allow).fetchSemanticsNodes().isNotEmpty() }
        // The permission is granted before "allow" is tapped, so whatever permission check follows
        // the tap finds it granted and goes on to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        compose.onAllNodes(allow).onFirst().performClick()
        var picker: Intent? = null
        // The loop keeps the last intent started for a result, so it ends on the first non-null
        // one.
        waitUntil { picker = shadowOf(compose.activity).nextStartedActivityForResult?.intent; picker != null }
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, picker!!.data)
        // Delivers a picked row's URI. The screen queries it and gets the row "+98 912 555 0822"
        // from `Contacts`.
        shadowOf(compose.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/1")))
        // The field must read the picked number with spaces removed and "+98" replaced by a
        // leading 0: "+98 912 555 0822" becomes "09125550822".
        waitUntil { compose.onAllNodes(hasSetTextAction() and hasText("09125550822")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aReceiverTheServerRefusesOpensTheNotEligibleDialogInsteadOfTheDetails() {
        val navHost = openTransfer("09125550841")
        // The sender types their own number, which the backend refuses with the message awaited
        // below.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("09125550841")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("25")
        compose.onAllNodes(hasText(app.getString(R.string.confirm)) and hasClickAction()).onFirst().performClick()
        waitUntil { compose.onAllNodes(hasText("You cannot transfer to yourself.")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(navHost.currentBackStackEntry!!.destination.hasRoute<NavRoutes.Wallet.UserNotEligibleForTransferDialogRoute>())
        compose.onAllNodes(hasText(app.getString(R.string.understood)) and hasClickAction()).onFirst().performClick()
        // Dismissing the dialog pops back to the transfer form, and the details sheet's button
        // must not be on screen.
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.InternalTransferRoute>() == true }
        assertTrue(compose.onAllNodes(hasText(app.getString(R.string.acceptAndContinue))).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aNumberWithNoAccountOpensTheInviteSheetWithTheUsersLinkInsteadOfTheDetails() {
        openTransfer("09125550851")
        // No account was registered for this number, so the screen offers the invite sheet with
        // the sender's referral link in place of the details.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("09125550859")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("25")
        compose.onAllNodes(hasText(app.getString(R.string.confirm)) and hasClickAction()).onFirst().performClick()
        waitUntil { compose.onAllNodes(hasText("https://exchange.example/r/", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasText(app.getString(R.string.acceptAndContinue))).fetchSemanticsNodes().isEmpty())
    }

    /** Mended: with no USDT, the amount's share of the zero balance (read as 0.0000000) was divided by it and the screen fell over. */
    @Test
    fun anAmountOverAnEmptyBalanceIsRefusedWithTheBalancesError() {
        // The receiver field is left empty; only the amount is typed, and its error has to appear
        // on its own against the zero balance.
        openTransfer("09125550861", balance = "0")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("1")
        waitUntil { compose.onAllNodes(hasText(app.getString(R.string.yourEnteredAmountIsHigherThanYourBalance))).fetchSemanticsNodes().isNotEmpty() }
    }
}

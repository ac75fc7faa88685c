/*
 * Exercises the address book and whitelist through the view models of a MainActivity built without
 * a Compose rule. setUp starts a backend, saves a session for a user with the authenticator on,
 * resumes the activity and waits for the security hub to load the 2FA settings. Each test then
 * takes view models from one ViewModelProvider, sends actions, and polls models or recorded
 * one-shot events with idle. It reads saved addresses, OTPs and whitelist flags straight from the
 * backend store. Authenticator codes are computed with totp from the same secret the backend
 * holds.
 */
package com.cytario.security.presentation.pages.address_list

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SavedAddress
import backend.chain
import backend.security
import backend.totp
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.security.presentation.components.WhitelistDialogType
import com.cytario.security.presentation.pages.add_address.AddAddressAction
import com.cytario.security.presentation.pages.add_address.AddAddressViewModel
import com.cytario.security.presentation.pages.add_address.WhitelistTab
import com.cytario.security.presentation.pages.filter_address.FilterAddressAction
import com.cytario.security.presentation.pages.google_and_sms_verification.GoogleAndSmsVerificationAction
import com.cytario.security.presentation.pages.google_and_sms_verification.GoogleAndSmsVerificationVM
import com.cytario.security.presentation.pages.filter_address.FilterAddressViewModel
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsUiAction
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsViewModel
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaAction
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaVM
import com.cytario.security.presentation.util.WithdrawType
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The withdrawal address book and whitelist, with the view models Hilt builds for the app's
 * activity, a signed-in user with Google Authenticator on and the stand-in answering: the list a
 * page at a time, searched and filtered; adding an address and deleting one through the
 * authenticator's code; turning the whitelist on (the list's switch then shows it) and off again.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    /**
     * lateinit because setUp creates a new backend before every test.
     */
    private lateinit var backend: Backend
    /**
     * Runs the event collectors on the main looper; tearDown cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * A ViewModelProvider returns the same instance each time it is asked for a class without a
     * key, so list, form and 2FA steps share view models as the activity's screens would.
     */
    private lateinit var provider: ViewModelProvider
    private lateinit var activity: MainActivity
    /**
     * Also stored at the backend as the user's googleSecret, so codes from code() are ones it
     * accepts.
     */
    private val secret = "JBFHX9CSUMMI2IFV"
    /**
     * Kept so save() can attach rows to this user.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
        val user = backend.store.register("09125550071", "98").also { it.password = "Secret123" }
        userId = user.id
        backend.store.security(user).apply { google = true; loginGoogle = true; googleSecret = secret }
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Built from a launcher intent and driven to resumed with no Compose rule, so the tests
        // idle the main looper themselves.
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume().get()
        provider = ViewModelProvider(activity)
        // The hub loads the 2FA settings, so the app knows the authenticator is on.
        val hub = provider[SecuritySettingsViewModel::class.java]
        hub.handleAction(SecuritySettingsUiAction.OnRefresh)
        // The wait ends once smsState is true.
        idle("the 2FA settings") { hub.currentModel().securityActionsState.smsState }
    }

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        backend.stop()
    }

    /**
     * Polls done for up to 60 seconds, each round running 50 ms of the main looper's posted work
     * and sleeping 20 ms of real time for network threads; check throws on timeout, naming what.
     */
    private fun idle(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun save(title: String, address: String, whitelisted: Boolean = false) {
        // Writes a row straight into the backend's address book with an id from nextId, as USDT on
        // TRC20, bypassing the app.
        backend.store.chain.addressBook += SavedAddress(backend.store.nextId(), userId, title, "USDT", "TRC20", address, whitelisted = whitelisted)
    }

    /**
     * A distinct address per number: "T" plus 16 zero-padded hex digits, so tron(77) is
     * "T000000000000004d".
     */
    private fun tron(n: Int) = "T" + "%016x".format(n)

    /**
     * The TOTP for the current 30-second step; at 90_000 ms since the epoch, for example, the
     * counter is 3.
     */
    private fun code() = totp(secret, System.currentTimeMillis() / 30_000)

    /**
     * Starts collecting at once into the returned list; entries appear only as the main looper
     * runs.
     */
    private fun events(flow: kotlinx.coroutines.flow.Flow<LooseState<*>>) =
        mutableListOf<LooseState<*>>().also { list -> scope.launch { flow.collect { list += it } } }

    @Test
    fun theListComesAPageAtATimeAndTheSearchAndFiltersNarrowIt() {
        (1..12).forEach { save("Wallet $it", tron(it), whitelisted = it % 3 == 0) }
        val list = provider[AddressListViewModel::class.java]
        // The first page holds 10 of the 12 rows.
        idle("the first page") { list.currentModel().pagingState.items.size == 10 && !list.currentModel().pagingState.isLoading }
        // This request appends the remaining 2 rows, after which endReached is set.
        list.sendAction(AddressListAction.GetAddressList(false))
        idle("the second page") { list.currentModel().pagingState.items.size == 12 }
        assertTrue(list.currentModel().pagingState.endReached)

        // The search, a second after the last key.
        list.sendAction(AddressListAction.OnEnteredQuery("wallet 1"))
        // The title match ignores case: "wallet 1" finds Wallet 1, 10, 11 and 12.
        idle("the search") { list.currentModel().pagingState.items.size == 4 }
        assertEquals(setOf("Wallet 1", "Wallet 10", "Wallet 11", "Wallet 12"), list.currentModel().pagingState.items.map { it.title }.toSet())

        // The filter screen: safe addresses only.
        list.sendAction(AddressListAction.OnEnteredQuery(""))
        // Clearing the query reloads a first page of 10.
        idle("the whole list") { list.currentModel().pagingState.items.size == 10 }
        val filter = provider[FilterAddressViewModel::class.java]
        filter.handleAction(FilterAddressAction.OnWithdrawTypeSelected(WithdrawType.SafeAddresses))
        // Applying the filter changes what the list view model loads, so the list's model is the
        // one polled next.
        filter.handleAction(FilterAddressAction.ApplyFilters)
        idle("the safe addresses") { list.currentModel().pagingState.items.size == 4 && !list.currentModel().pagingState.isLoading }
        assertTrue(list.currentModel().hasActiveFilters)
        assertEquals(setOf("Wallet 3", "Wallet 6", "Wallet 9", "Wallet 12"), list.currentModel().pagingState.items.map { it.title }.toSet())
    }

    @Test
    fun anAddressIsSavedOnlyWithTheAuthenticatorsCodeAndDeletedTheSameWay() {
        // The list is open first, as in the app (its add button opens the form), and its first
        // load is done before the save's refresh comes: the view model's loads must not overlap
        // (a page load still running when a refresh lands appends to the refreshed list).
        val list = provider[AddressListViewModel::class.java]
        // Recorded from the start, so the later navigation event is not missed.
        val listEvents = events(list.looseStateFlow)
        idle("the empty list") { list.currentModel().pagingState.isEmpty && !list.currentModel().pagingState.isLoading }
        val form = provider[AddAddressViewModel::class.java]
        val formEvents = events(form.looseStateFlow)
        // The tab change makes the form load its networks; the wait below ends when some arrive.
        form.onAction(AddAddressAction.SelectTab(WhitelistTab.Shared))
        idle("the networks") { form.currentModel().networksToShow.isNotEmpty() }
        // No title: the form refuses before anything is sent.
        form.onAction(AddAddressAction.EnteredAddress(tron(77)))
        // TRC20 must be listed exactly once, or single throws.
        form.onAction(AddAddressAction.SelectNetwork(form.currentModel().networksToShow.single { it.network == "TRC20" }))
        // Address and network are set but the title is empty.
        form.onAction(AddAddressAction.AddAddressClicked)
        assertTrue(form.currentModel().titleInfoType is InfoType.Error)
        form.onAction(AddAddressAction.EnteredTitle("Cold wallet"))
        form.onAction(AddAddressAction.AddAddressClicked)
        // A complete form navigates to the 2FA step instead of saving; the backend's address book
        // is still empty afterwards.
        idle("the 2FA step") { formEvents.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.TwoFa.TwoFaRoute, (formEvents.first { it is LooseState.Navigation } as LooseState.Navigation).route)
        assertTrue(backend.store.chain.addressBook.isEmpty())

        val twoFa = provider[VerifyGoogleTwoFaVM::class.java]
        // The form has set on the shared userUtil what the code will confirm.
        assertTrue(twoFa.userUtil.verificationFor is VerificationFor.AddStandardWhitelist)
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnEnteredOTP(code()))
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnVerify)
        // Verifying the correct code makes the backend store the address.
        idle("the saved address") { backend.store.chain.addressBook.isNotEmpty() }
        val saved = backend.store.chain.addressBook.single()
        // The saved row keeps the title, address and network entered, and its type is 2.
        assertEquals(listOf("Cold wallet", tron(77), "TRC20", 2), listOf(saved.title, saved.address, saved.network, saved.type))

        // The save refreshes the list. Deleting it: the list's dialog, then the authenticator's code.
        idle("the list") { list.currentModel().pagingState.items.size == 1 && !list.currentModel().pagingState.isLoading }
        list.sendAction(AddressListAction.OnDeleteAddressClicked(list.currentModel().pagingState.items.single()))
        idle("the dialog") { list.currentModel().shouldShowDialog }
        assertTrue(list.currentModel().warningDialog is WhitelistDialogType.DeleteWhitelist)
        list.sendAction(AddressListAction.OnDialogActionButtonClicked)
        idle("the 2FA step") { listEvents.any { it is LooseState.Navigation } }
        // The list's dialog has set verificationFor to delete this row by its id.
        assertEquals(VerificationFor.DeleteWhitelist(saved.id.toString()), twoFa.userUtil.verificationFor)
        // A keyed VerifyGoogleTwoFaVM, separate from the one that already verified the save, so
        // the delete runs in a fresh step.
        val deleteStep = provider["delete", VerifyGoogleTwoFaVM::class.java]
        deleteStep.sendAction(VerifyGoogleTwoFaAction.OnEnteredOTP(code()))
        deleteStep.sendAction(VerifyGoogleTwoFaAction.OnVerify)
        idle("the deletion") { backend.store.chain.addressBook.isEmpty() }
    }

    @Test
    fun turningTheWhitelistOnAsksForTheAuthenticatorsCode() {
        val list = provider[AddressListViewModel::class.java]
        val listEvents = events(list.looseStateFlow)
        idle("the empty list") { list.currentModel().pagingState.isEmpty }
        // With an empty list the switch asks first through the enable dialog.
        list.sendAction(AddressListAction.OnToggleMainWhitelistStatus)
        idle("the dialog") { list.currentModel().shouldShowDialog }
        assertEquals(WhitelistDialogType.EnableWhitelist, list.currentModel().warningDialog)
        list.sendAction(AddressListAction.OnDialogActionButtonClicked)
        idle("the 2FA step") { listEvents.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.TwoFa.TwoFaRoute, (listEvents.first { it is LooseState.Navigation } as LooseState.Navigation).route)

        val twoFa = provider[VerifyGoogleTwoFaVM::class.java]
        val twoFaEvents = events(twoFa.looseStateFlow)
        // A wrong code leaves the whitelist off.
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnEnteredOTP(((code().toInt() + 1) % 1_000_000).toString().padStart(6, '0')))
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnVerify)
        // A refusal shows up as codeDescription in the 2FA model.
        idle("the refusal") { twoFa.currentModel().codeDescription != null }
        // The user is looked up by mobile; the flag is still false.
        assertEquals(false, backend.store.security(backend.store.user("09125550071")!!).whitelist)
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnEnteredOTP(code()))
        twoFa.sendAction(VerifyGoogleTwoFaAction.OnVerify)
        // The user's info is loaded again, then the step closes.
        idle("the step closing") { twoFaEvents.any { it is LooseState.PopUp } }
        assertTrue(backend.store.security(backend.store.user("09125550071")!!).whitelist)

        // The list's switch now shows it on, and it is turned off with both codes.
        idle("the switch on") { list.currentModel().mainWhitelistStatus == WhitelistStatus.Activated }
        list.sendAction(AddressListAction.OnToggleMainWhitelistStatus)
        idle("the dialog") { list.currentModel().warningDialog == WhitelistDialogType.DisableWhitelist }
        list.sendAction(AddressListAction.OnDialogActionButtonClicked)
        // The enable step's navigation is still in listEvents, so the count reaching 2 marks the
        // new one.
        idle("the 2FA step") { listEvents.count { it is LooseState.Navigation } == 2 }
        // Turning the whitelist off goes through the route that takes both a Google and an SMS
        // code.
        assertEquals(NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute, (listEvents.last { it is LooseState.Navigation } as LooseState.Navigation).route)
        val check = provider[GoogleAndSmsVerificationVM::class.java]
        // That step has the backend text a code, stored under "security:" plus the mobile.
        idle("the code sent to the mobile") { backend.store.otps.containsKey("security:09125550071") }
        check.onAction(GoogleAndSmsVerificationAction.OnEnteredSmsOtp(backend.store.otps.getValue("security:09125550071")))
        check.onAction(GoogleAndSmsVerificationAction.OnEnteredGoogleOTP(code()))
        check.onAction(GoogleAndSmsVerificationAction.OnVerifyCode)
        idle("the whitelist off") { !backend.store.security(backend.store.user("09125550071")!!).whitelist }
        // The list's switch follows the backend back to DeActivated.
        idle("the switch off") { list.currentModel().mainWhitelistStatus == WhitelistStatus.DeActivated }
    }
}

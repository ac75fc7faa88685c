/*
 * Gets its view models from a ViewModelProvider over a real MainActivity, so Hilt supplies their
 * dependencies as in the app, while a Backend started for each test answers their requests. setUp
 * registers a user and saves that user's session before the activity is built and driven to
 * resumed. One test walks the type selector, the manual screen's upload and the home's status. The
 * other removes a seeded card, adds an IBAN after a refused one, and removes it again. Each dialog
 * view model gets its argument through DEFAULT_ARGS_KEY in creation extras, and idle polls for up
 * to 60 s, moving the looper 50 ms per round.
 */
package com.cytario.authorization

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BankCard
import backend.account
import backend.chain
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.authorization.presentation.AuthorizationType
import com.cytario.authorization.presentation.authorization_type_selector.AuthorizationTypeSelectorScreenUiActions
import com.cytario.authorization.presentation.authorization_type_selector.AuthorizationTypeSelectorScreenViewModel
import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreenUiActions
import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreenViewModel
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreenUiActions
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreenViewModel
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenViewModel
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card.RemoveBankCardDialogUiActions
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card.RemoveBankCardDialogViewModel
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban.RemoveBankIbanDialogUiActions
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban.RemoveBankIbanDialogViewModel
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenViewModel
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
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
 * Identity verification's manual path and the bank accounts' removals and IBANs, with the view
 * models Hilt builds for the app's activity, a signed-in user and the stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityVerificationTest {
    private lateinit var backend: Backend
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Bound to the activity's view model store, so asking twice for one class returns the same
     * instance; the dialog providers below use that same store.
     */
    private lateinit var provider: ViewModelProvider
    private lateinit var activity: MainActivity
    /**
     * The key into the store's per-user account maps, such as kyc and bankCards.
     */
    private val mobile = "09125550077"

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
        // The password and names are set on the stored user before any screen loads it.
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123"; it.firstName = "Sara"; it.lastName = "Karimi" }
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        // Saved before the activity is built, so the app starts already signed in as this user.
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Launched with the launcher intent and driven to resumed, so its view model store and
        // Hilt factory are ready for the provider.
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume().get()
        provider = ViewModelProvider(activity)
    }

    @After
    fun tearDown() {
        // Stops the test's collectors before anything else is torn down.
        scope.cancel()
        // A queued Compose step dropped by Robolectric's reset would wedge later Compose tests.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * The same polling as the sign-up test's wait, with a 60-second wall-time limit.
     */
    private fun idle(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun manualVerificationSendsTheLetterAndMovesTheUserToPendingReview() {
        val selector = provider[AuthorizationTypeSelectorScreenViewModel::class.java]
        val selectorEvents = mutableListOf<LooseState<*>>()
        scope.launch { selector.looseStateFlow.collect { selectorEvents += it } }
        // The type must be chosen before start, since start acts on the current choice.
        selector.sendAction(AuthorizationTypeSelectorScreenUiActions.ChangeAuthorizationType(AuthorizationType.Manual))
        selector.sendAction(AuthorizationTypeSelectorScreenUiActions.OnStartClicked)
        idle("the manual route") { selectorEvents.isNotEmpty() }
        // The last event must be a navigation to the manual screen's route built with false; the
        // cast fails the test otherwise.
        assertEquals(NavRoutes.Authorization.ManualAuthorizationRoute(false), (selectorEvents.last() as LooseState.Navigation).route)

        // Taken from the same provider rather than by navigating; the route above is only checked.
        val manual = provider[ManualAuthorizationScreenViewModel::class.java]
        val events = mutableListOf<LooseState<*>>()
        scope.launch { manual.looseStateFlow.collect { events += it } }
        // The letter text comes from the server, and the upload is tried only once it is there.
        idle("the commitment letter") { manual.currentUiModel().commitmentLetter.isNotEmpty() }
        // Nothing is sent before a photo is chosen.
        manual.sendAction(ManualAuthorizationScreenUiActions.UploadImage)
        idle("the missing photo's error") { manual.currentUiModel().errorInfoType != null }
        // No kyc entry for the number shows that the missing photo stopped the request.
        assertTrue(backend.store.account.kyc[mobile] == null)

        // Any non-empty bytes will do; the file is written to the cache directory as "letter".
        val photo = File(app.cacheDir, "letter").apply { writeBytes(ByteArray(2048) { (it % 100).toByte() }) }
        manual.sendAction(ManualAuthorizationScreenUiActions.OnImageSelected(Uri.fromFile(photo), photo))
        manual.sendAction(ManualAuthorizationScreenUiActions.UploadImage)
        idle("the done screen") { events.any { it is LooseState.Navigation } }
        assertEquals(NavRoutes.Authorization.SuccessfulAuthorizationScreen, events.filterIsInstance<LooseState.Navigation>().last().route)
        // The Backend holds exactly one file for the user, named letter.png, whatever the local
        // file is called.
        assertEquals(listOf("letter.png"), backend.store.account.kyc.getValue(mobile).files.keys.toList())
        // The app now holds the user as pending review (the home's banner reads it).
        val home = provider[HomeViewModel::class.java]
        // HomeViewModel from the same provider; the wait passes once its model's auth type is
        // Pending.
        idle("the pending status") { home.currentState().uiModel?.authType is AuthType.Pending }
    }

    @Test
    fun aCardIsRemovedAndAnIbanIsAddedOnceValidThenRemoved() {
        // Two cards seeded straight into the store, the first one marked default.
        backend.store.account.bankCards[mobile] = mutableListOf(
            BankCard("11", "Melli", "6037991234567893", isDefault = true),
            BankCard("12", "Mellat", "6104331234567898", isDefault = false),
        )
        val cards = provider[BankCardListScreenViewModel::class.java]
        // Waits for the paging list to hold both seeded cards.
        idle("the two cards") { cards.uiModel.pagingState.items.size == 2 }
        val first = cards.uiModel.pagingState.items.first { it.id == "11" }
        // The dialog reads its card from the default args as JSON; the extras copy the activity's
        // defaults and add the encoded card under "card".
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf("card" to Json.encodeToString(com.cytario.services.sso.bankcard.domain.entity.BankCard.serializer(), first)))
        }
        // A separate provider over the activity's store with these extras; it asks for a different
        // class, so the list's instance is untouched.
        val remove = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[RemoveBankCardDialogViewModel::class.java]
        remove.sendAction(RemoveBankCardDialogUiActions.RemoveCard)
        // The list hears of the removal and loads again; the default passes to the card left.
        idle("the card removed") { cards.uiModel.pagingState.items.map { it.id } == listOf("12") }
        // The one remaining card must now be the default.
        assertEquals(true, cards.uiModel.pagingState.items.single().isDefault)

        val ibans = provider[BankIbanListScreenViewModel::class.java]
        val add = provider[AddBankIbanScreenViewModel::class.java]
        val events = mutableListOf<LooseState<*>>()
        scope.launch { add.looseStateFlow.collect { events += it } }
        // A wrong check digit is refused with the server's reason under the field.
        add.sendAction(AddBankIbanScreenUiActions.OnIbanNumberChanged("IR060170000000123456789012"))
        add.sendAction(AddBankIbanScreenUiActions.AddBankIban)
        idle("the IBAN's error") { add.currentUiState().uiModel?.ibanError != null }
        add.sendAction(AddBankIbanScreenUiActions.OnIbanNumberChanged("IR050170000000123456789012"))
        add.sendAction(AddBankIbanScreenUiActions.AddBankIban)
        // Waits on the list's model, not the add screen's, so the list must reload after the add.
        idle("the IBAN listed") { ibans.currentUiModel().pagingState.items.any { it.ibanNumber == "IR050170000000123456789012" } }
        assertEquals(NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute(BankAccountType.IbanAccount),
            events.filterIsInstance<LooseState.Navigation>().last().route)

        // The IBAN's menu opens the removal dialog with it; removing it empties the list again.
        val iban = ibans.currentUiModel().pagingState.items.single { it.ibanNumber == "IR050170000000123456789012" }
        // As with the card, the IBAN is passed JSON-encoded, here under "bankIban".
        val ibanExtras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf("bankIban" to Json.encodeToString(com.cytario.services.sso.bankcard.domain.entity.BankIban.serializer(), iban)))
        }
        val removeIban = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, ibanExtras)[RemoveBankIbanDialogViewModel::class.java]
        removeIban.sendAction(RemoveBankIbanDialogUiActions.RemoveAccount)
        idle("the IBAN removed") { ibans.currentUiModel().pagingState.items.none { it.ibanNumber == "IR050170000000123456789012" } }
        // Checks the Backend's own record as well as the list, so the removal must reach the
        // server.
        assertTrue(backend.store.chain.bankAccounts.none { it.iban == "IR050170000000123456789012" })
    }
}

package com.cytario.gift_card

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.account
import backend.giftCards
import backend.security
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.component.InfoType
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardUiAction
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardViewModel
import com.cytario.gift_card.presentation.receive_gift_card.GiftsUiAction
import com.cytario.gift_card.presentation.receive_gift_card.GiftsViewModel
import com.cytario.gift_card.presentation.receive_gift_card.model.GiftsTab
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Creating a gift card through the app's own form (its Hilt-built view model): the coin's least
 * amount is enforced, the authenticator code must have six digits, and the card made shows in the
 * gifts screen's given history while its amount has left the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class CreateGiftCardTest {
    private val backend = Backend().start()
    private var activity: ActivityController<MainActivity>? = null

    /** The activity is destroyed (its view models and their loads with it) before the stand-in stops. */
    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun awaitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun aCardMadeInTheFormShowsInTheGivenHistory() {
        val user = backend.store.register("09120000041", "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("100"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // An accepted user with the authenticator on: started and shown as on a device, the signed-in
        // splash loads that profile and those 2FA settings into the app's user state.
        synchronized(backend.store.account) { backend.store.account.kyc[user.mobile] = Kyc(7, "Accepted") }
        backend.store.security(user).google = true
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().also { this.activity = it }.get()
        val form = ViewModelProvider(activity)[CreateGiftCardViewModel::class.java]
        awaitUntil("the options and the user") {
            form.currentUiModel().options != null && form.userUtil.isTwoFaEnabled() && form.userUtil.getAuthType() is AuthType.Accepted
        }
        val usdt = form.currentUiModel().options!!.cryptocurrencies!!.first { it.symbol == "USDT" } as GiftCryptocurrency
        assertEquals("100", usdt.userBalance)
        val submitted = mutableListOf<Unit>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { form.submitSignals.collect { submitted += it } }
        form.sendAction(CreateGiftCardUiAction.OnCoinSelected(usdt))
        form.sendAction(CreateGiftCardUiAction.OnEnteredReceiverMedium("09120000042"))

        // Below the coin's least amount (1 USDT) the form says so and goes no further.
        form.sendAction(CreateGiftCardUiAction.OnEnteredAmount("0.5"))
        form.sendAction(CreateGiftCardUiAction.OnCardDataConfirmed)
        awaitUntil("the amount error") { form.currentUiModel().amountFieldInfoType != null }
        assertTrue(form.currentUiModel().amountFieldInfoType is InfoType.Error)
        assertTrue(submitted.isEmpty())

        form.sendAction(CreateGiftCardUiAction.OnEnteredAmount("10"))
        form.sendAction(CreateGiftCardUiAction.OnCardDataConfirmed)
        awaitUntil("the card's data to confirm") { submitted.isNotEmpty() }
        // A short authenticator code is refused before anything is sent.
        form.sendAction(CreateGiftCardUiAction.EnteredTwoFaCode("123"))
        form.sendAction(CreateGiftCardUiAction.OnTwoFaConfirmed)
        awaitUntil("the code error") { form.currentUiModel().twoFaInfoType != null }
        assertTrue(backend.store.giftCards.cards.isEmpty())

        form.sendAction(CreateGiftCardUiAction.EnteredTwoFaCode("123456"))
        form.sendAction(CreateGiftCardUiAction.OnTwoFaConfirmed)
        awaitUntil("the created card") { form.currentUiModel().createdGiftCard != null }
        collecting.cancel()
        val card = backend.store.giftCards.cards.single()
        assertEquals(card.code, form.currentUiModel().createdGiftCard!!.giftCard!!.code)
        assertEquals(BigDecimal("90"), backend.store.wallet.total(user.id, "USDT"))

        val gifts = ViewModelProvider(activity)[GiftsViewModel::class.java]
        gifts.sendAction(GiftsUiAction.OnSelectedTab(GiftsTab.Given))
        awaitUntil("the given history") { gifts.currentModel().givenHistories.items.isNotEmpty() }
        val given = gifts.currentModel().givenHistories.items.single() as GiftHistoryType.GivenGiftHistory
        assertEquals("10", given.amount)
        assertEquals(card.code, given.details?.code)
    }
}

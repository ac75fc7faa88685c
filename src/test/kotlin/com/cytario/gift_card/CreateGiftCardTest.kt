package com.cytario.gift_card

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.account
import backend.giftCards
import backend.security
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardUiAction
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardViewModel
import com.cytario.gift_card.presentation.gift_card_landing.GiftCardLandingUiAction
import com.cytario.gift_card.presentation.gift_card_landing.GiftCardLandingViewModel
import com.cytario.gift_card.presentation.receive_gift_card.GiftsUiAction
import com.cytario.gift_card.presentation.receive_gift_card.GiftsViewModel
import com.cytario.gift_card.presentation.receive_gift_card.model.GiftsTab
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Creating a gift card through the app, in the root graph: from the gifts screen to the landing and
 * on to the form (Hilt building each view model): the coin's least amount is enforced, the
 * authenticator code must have six digits, and the card made shows in the gifts screen's given
 * history while its amount has left the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class CreateGiftCardTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val user = backend.store.register("09120000041", "98")

    /**
     * An accepted user with the authenticator on, signed in when the app starts: it loads that
     * profile and those 2FA settings into the app's user state.
     */
    private val signIn = object : ExternalResource() {
        override fun before() {
            synchronized(backend.store.account) { backend.store.account.kyc[user.mobile] = Kyc(7, "Accepted") }
            backend.store.security(user).google = true
            markOnline(app)
            appPrefs(app).apply {
                putString("token", "Bearer " + backend.store.issueToken(user))
                putBoolean("isLoggedIn", true)
            }
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(signIn).around(compose)

    @After
    fun tearDown() = backend.stop()

    private fun awaitUntil(what: String, done: () -> Boolean) = compose.waitUntil(what, 60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /** The view model [T] of the current destination, once its screen has made it. */
    private inline fun <reified T : ViewModel> NavHostController.viewModel(): T {
        var viewModel: T? = null
        awaitUntil(T::class.java.simpleName) { viewModel = currentBackStackEntry?.let { runCatching { ViewModelProvider(it)[T::class.java] }.getOrNull() }; viewModel != null }
        return viewModel!!
    }

    @Test
    fun aCardMadeInTheFormShowsInTheGivenHistory() {
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("100"))
        val nav = compose.showRootGraph(NavRoutes.Gifts.GiftsNav)
        nav.viewModel<GiftsViewModel>().sendAction(GiftsUiAction.OnNavigateToCreateGifts)
        // The landing's view model takes nothing, so it is read once the landing is shown.
        awaitUntil("the landing") { nav.currentDestination?.hasRoute(NavRoutes.Gifts.CreateGiftCardLanding::class) == true }
        nav.viewModel<GiftCardLandingViewModel>().sendAction(GiftCardLandingUiAction.OnCreateCardClicked)
        val form = nav.viewModel<CreateGiftCardViewModel>()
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

        // The form's way back opens the gifts screen anew.
        form.sendAction(CreateGiftCardUiAction.NavigateToGiftsScreen)
        awaitUntil("the gifts screen") { nav.currentDestination?.hasRoute(NavRoutes.Gifts.GiftsScreen::class) == true }
        val gifts = nav.viewModel<GiftsViewModel>()
        gifts.sendAction(GiftsUiAction.OnSelectedTab(GiftsTab.Given))
        awaitUntil("the given history") { gifts.currentModel().givenHistories.items.isNotEmpty() }
        val given = gifts.currentModel().givenHistories.items.single() as GiftHistoryType.GivenGiftHistory
        assertEquals("10", given.amount)
        assertEquals(card.code, given.details?.code)
    }
}

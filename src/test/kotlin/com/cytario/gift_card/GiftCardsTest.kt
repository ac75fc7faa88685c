package com.cytario.gift_card

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.GiftCardRecord
import backend.Kyc
import backend.User
import backend.account
import backend.giftCards
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.gift_card.presentation.receive_gift_card.GiftsUiAction
import com.cytario.gift_card.presentation.receive_gift_card.GiftsViewModel
import com.cytario.gift_card.presentation.receive_gift_card.model.GiftsTab
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The gifts screen in the root graph, the stand-in answering: a card made by another user is redeemed
 * with its code and, when asked, its password (a wrong one is told under the field); the user's own
 * card nobody received is cancelled from the given history and its amount comes back.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardsTest {
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val user = backend.store.register("09120000034", "98")

    /** A signed-in, accepted user when the app starts: it loads that profile into its user state. */
    private val signIn = object : ExternalResource() {
        override fun before() {
            synchronized(backend.store.account) { backend.store.account.kyc[user.mobile] = Kyc(7, "Accepted") }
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

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /** A card of [amount] USDT that [owner] made (its amount already taken from their wallet). */
    private fun card(owner: User, amount: String) = backend.store.nextId().let { id ->
        GiftCardRecord(id.toString(), "GC$id", "654321", owner.id, "USDT", BigDecimal(amount), "1", "Happy birthday", "Sara", "09120000032", 0, null)
    }.also { backend.store.giftCards.cards += it }

    @Test
    fun aCardIsRedeemedWithItsCodeThenItsPasswordAndAnUnreceivedOwnOneIsCancelled() {
        val gift = card(backend.store.register("09120000033", "98"), "15")
        card(user, "12")
        val nav = compose.showRootGraph(NavRoutes.Gifts.GiftsNav)
        var screen: GiftsViewModel? = null
        waitUntil { screen = runCatching { ViewModelProvider(nav.currentBackStackEntry!!)[GiftsViewModel::class.java] }.getOrNull(); screen != null }
        val gifts = screen!!
        waitUntil { gifts.userUtil.getAuthType() is AuthType.Accepted }
        val sheet = mutableListOf<Boolean>()
        // The gift received, as the screen is given it (a trade gift's dialog closes at once: GiftReceivedDialog shows none for it).
        val received = mutableListOf<String?>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch {
            launch { gifts.sheetVisibilityFlow.collect { sheet += it } }
            gifts.uiState.collect { state -> state.uiModel?.receivedGift?.let { received += it.amount } }
        }

        // The code alone: the stand-in asks for the card's password, so the password sheet opens.
        gifts.sendAction(GiftsUiAction.OnEnteredCode(gift.code))
        gifts.sendAction(GiftsUiAction.OnSubmitCodeClicked(validatePassword = false))
        waitUntil { sheet == listOf(true) }
        // A wrong password is told under the password field.
        gifts.sendAction(GiftsUiAction.OnEnteredPassword("000000"))
        gifts.sendAction(GiftsUiAction.OnSubmitCodeClicked(validatePassword = true))
        waitUntil { gifts.currentModel().passwordFieldInfoType != null }
        assertTrue(gifts.currentModel().passwordFieldInfoType is InfoType.Error)
        assertEquals(BigDecimal.ZERO, backend.store.wallet.total(user.id, "USDT"))
        // The right one: the gift is received, the sheet closes and the received history lists it.
        gifts.sendAction(GiftsUiAction.OnEnteredPassword(gift.password))
        gifts.sendAction(GiftsUiAction.OnSubmitCodeClicked(validatePassword = true))
        waitUntil { received.isNotEmpty() && gifts.currentModel().receivedHistories.items.isNotEmpty() }
        collecting.cancel()
        assertEquals(listOf(true, false), sheet)
        assertEquals("15", received.first())
        assertEquals(BigDecimal("15"), backend.store.wallet.total(user.id, "USDT"))
        assertEquals("15", (gifts.currentModel().receivedHistories.items.single() as GiftHistoryType.ReceivedGiftHistory).amount)

        // The given history: the user's card nobody received is cancelled and its 12 USDT come back.
        gifts.sendAction(GiftsUiAction.OnSelectedTab(GiftsTab.Given))
        waitUntil { gifts.currentModel().givenHistories.items.isNotEmpty() }
        gifts.sendAction(GiftsUiAction.OnCancelClicked(gifts.currentModel().givenHistories.items.single() as GiftHistoryType.GivenGiftHistory))
        gifts.sendAction(GiftsUiAction.OnConfirmCancelClicked)
        waitUntil { (gifts.currentModel().givenHistories.items.singleOrNull() as GiftHistoryType.GivenGiftHistory?)?.isCancellable == false }
        assertEquals(BigDecimal("27"), backend.store.wallet.total(user.id, "USDT"))
        assertEquals("Cancelled", (gifts.currentModel().givenHistories.items.single() as GiftHistoryType.GivenGiftHistory).giftCardStatusTitle)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCancelConfirmationIsACardWithTheDialogsSmallRoundedCorners() {
        card(user, "12")
        val nav = compose.showRootGraph(NavRoutes.Gifts.GiftsNav)
        var screen: GiftsViewModel? = null
        waitUntil { screen = runCatching { ViewModelProvider(nav.currentBackStackEntry!!)[GiftsViewModel::class.java] }.getOrNull(); screen != null }
        val gifts = screen!!
        waitUntil { gifts.userUtil.getAuthType() is AuthType.Accepted }
        gifts.sendAction(GiftsUiAction.OnSelectedTab(GiftsTab.Given))
        waitUntil { gifts.currentModel().givenHistories.items.isNotEmpty() }
        gifts.sendAction(GiftsUiAction.OnCancelClicked(gifts.currentModel().givenHistories.items.single() as GiftHistoryType.GivenGiftHistory))
        waitUntil { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() }
        val view = (compose.onNode(isDialog()).fetchSemanticsNode().root as ViewRootForTest).view
        val dialog = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // The card's top and left edges where they run straight: the middle of each side.
        val opaque = { x: Int, y: Int -> dialog.getPixel(x, y) ushr 24 == 0xFF }
        val top = (0 until dialog.height).first { opaque(dialog.width / 2, it) }
        val left = (0 until dialog.width).first { opaque(it, dialog.height / 2) }
        // 8dp in from the card's top left corner lies inside the dialogs' 16dp rounded corner.
        val inset = (8 * app.resources.displayMetrics.density).toInt()
        assertTrue(opaque(left + inset, top + inset))
    }
}

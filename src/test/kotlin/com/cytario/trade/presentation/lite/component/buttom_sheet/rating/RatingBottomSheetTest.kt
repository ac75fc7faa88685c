package com.cytario.trade.presentation.lite.component.buttom_sheet.rating

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.OtcOrder
import backend.otc
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import ir.myter.bit24.R
import java.math.BigDecimal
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
 * The app-rating sheet that a lite order's receipt opens, in the app's root graph with the
 * stand-in answering: the stars and comment sent are kept for the user; "do not show again" turns
 * the rating off; on the other orders the receipt opens the store's review instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class RatingBottomSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        prefs.putBoolean("showRatingDialog", true)
        prefs.setShowCustomRating(false)
        backend.stop()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun waitForText(text: String) = waitUntil { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun NavHostController.showing() = currentBackStackEntry?.destination

    /** A signed-in user's filled buy of BTC; the app's root graph opened on its receipt. */
    private fun openReceipt(mobile: String): Pair<Long, NavHostController> {
        val user = backend.store.register(mobile, "98")
        backend.store.otc.orders += OtcOrder(
            70_000L + user.id, user.id, true, "BTC", "IRT",
            BigDecimal("0.001"), BigDecimal("3600000"), BigDecimal("3600000000"), System.currentTimeMillis(),
        )
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        markOnline(app)
        val navController = compose.showRootGraph(NavRoutes.Trade.TradeRoot)
        compose.runOnUiThread {
            navController.navigate(NavRoutes.Trade.OrderDetailsScreenRoute("OTC${70_000L + user.id}", "BTC", OTCOrderType.Buy))
        }
        return user.id to navController
    }

    @Test
    fun theReceiptOpensTheSheetAndTheRatingSentIsKept() {
        prefs.setShowCustomRating(true)
        val (userId, navController) = openReceipt("09125550801")
        waitUntil { navController.showing()?.hasRoute<NavRoutes.Trade.RatingBottomSheetRoute>() == true }
        waitForText(app.getString(R.string.thanksForYouChoose))
        // The next order's receipt opens the store's review instead.
        assertFalse(prefs.shouldShowCustomRating())

        // Four stars (the row's stars carry no text), then the comment field that they show.
        val sheet = ViewModelProvider(navController.currentBackStackEntry!!)[RatingBottomSheetViewModel::class.java]
        compose.runOnUiThread { sheet.sendAction(RatingBottomSheetUiActions.SetRate(4)) }
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Quick and clear")
        compose.onNode(hasText(app.getString(R.string.sendFeedback))).performClick()

        waitUntil { backend.store.otc.comments.isNotEmpty() }
        val comment = backend.store.otc.comments.single()
        assertEquals(userId, comment.userId)
        assertEquals(4 to "Quick and clear", comment.rate to comment.comment)
        // The sheet closes on the answer, back on the receipt.
        waitUntil { navController.showing()?.hasRoute<NavRoutes.Trade.OrderDetailsScreenRoute>() == true }
    }

    @Test
    fun doNotShowAgainTurnsTheRatingOff() {
        prefs.setShowCustomRating(true)
        val (_, navController) = openReceipt("09125550802")
        waitForText(app.getString(R.string.doNotShowAgain))
        compose.onNode(hasText(app.getString(R.string.doNotShowAgain))).performClick()
        waitUntil { navController.showing()?.hasRoute<NavRoutes.Trade.OrderDetailsScreenRoute>() == true }
        assertFalse(prefs.shouldShowRatingDialog())
        assertTrue(backend.store.otc.comments.isEmpty())
    }

    @Test
    fun onTheOtherOrdersTheReceiptOpensTheStoresReview() {
        prefs.setShowCustomRating(false)
        openReceipt("09125550803")
        // The store's review page of this app, and the sheet's turn comes next.
        waitUntil { prefs.shouldShowCustomRating() }
        val review = shadowOf(compose.activity).nextStartedActivity
        assertEquals("com.farsitel.bazaar", review.`package`)
        assertEquals("bazaar://details?id=" + app.packageName, review.dataString)
    }
}

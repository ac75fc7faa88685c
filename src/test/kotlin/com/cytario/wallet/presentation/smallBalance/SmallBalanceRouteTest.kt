package com.cytario.wallet.presentation.smallBalance

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Convert small balances from the Main wallet tab: one coin's convert, its warning dialog's yes: sold
 * for Toman, the accepted dialog shows and the coin leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SmallBalanceRouteTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09125550811", "98").also {
        backend.store.wallet.credit(it.id, "BTC", BigDecimal("0.0001"))
        backend.store.wallet.credit(it.id, "ETH", BigDecimal("0.001"))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test
    fun aSmallBalanceConvertedOnTheScreenIsSoldForToman() {
        compose.tap(app.getString(R.string.wallet))
        compose.tap(app.getString(R.string.main_wallet))
        compose.tap("Convert x small balances", substring = true)
        compose.waitFor { compose.shows("BTC") && compose.shows("ETH") }
        compose.onAllNodes(hasText(app.getString(R.string.convert)) and hasClickAction()).onFirst().performClick()
        compose.tap(app.getString(R.string.yes))
        // The accepted dialog follows the list's update a second later: the main looper's clock moves with the wait.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.shows(app.getString(R.string.yourRequestAccepted))
        }
        // The first row's coin is sold (0.0001 BTC for 360,000 Toman, or 0.001 ETH for 180,000); the other stays.
        val (sold, kept) = listOf("BTC", "ETH").partition { backend.store.wallet.total(user.id, it).signum() == 0 }
        assertEquals(0, BigDecimal(if (sold.single() == "BTC") "360000" else "180000").compareTo(backend.store.wallet.total(user.id, "IRT")))
        compose.tap(app.getString(R.string.accept))
        compose.waitFor { !compose.shows(sold.single()) && compose.shows(kept.single()) }
    }
}

package com.cytario.pages.home

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A user holding more coins than the home's asset row shows: the row's last arrow opens the wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HomeAllAssetsArrowTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123110007", "98").also { it.password = "Secret123" })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theAssetRowsArrowOpensTheWallet() {
        listOf("IRT", "USDT", "BTC", "ETH", "ADA", "DOT", "SOL", "XRP", "LTC", "TRX", "DOGE").forEach { backend.store.wallet.credit(user.id, it, BigDecimal.ONE) }
        // The asset row (the list that holds ADA) scrolled to its end, past the ten coins it shows.
        val row = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and hasAnyDescendant(hasText("ADA"))
        // (The row is drawn anew while the assets load again, so the scroll is tried until it holds.)
        val arrow = hasTestTag("home:allAssetsButton")
        compose.waitFor { runCatching { compose.onNode(row).performScrollToNode(arrow); compose.onNode(arrow).performClick() }.isSuccess }
        compose.waitFor { compose.shows(app.getString(R.string.overall_view)) }
    }
}

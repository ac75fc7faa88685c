/*
 * Checks that the wallet overview's portfolio chart covers the last month. The user is prepared
 * before launch and holds 10 USDT. The test taps into the wallet, switches the overview's text
 * switcher to its chart side, and waits for the chart's first day to appear on the axis. Tear-down
 * forgets the session and then stops the backend.
 */
package com.cytario.multi_wallet.presentation.tabs.overview

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasTestTag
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
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The wallet overview's portfolio chart, from the app's start: its switcher's chart side draws the
 * total balance of the user's portfolio over the last month, its first day on the axis.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OverviewPortfolioChartRouteTest {
    private val backend = Backend().start()
    /**
     * Runs during field initialisation, before the compose rule on the next line launches
     * MainActivity, so the app starts signed in; the !! fails the test at once if it returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123500002", "98"))!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test
    fun theOverviewsChartSideDrawsThePortfoliosTotalBalance() {
        // Credited after launch; the overview reads it when the wallet tab opens.
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("10"))
        // Today minus 29 days in UTC gives a 30-day span, today included. LocalDate.toString gives
        // the ISO form the axis label is matched against.
        val firstDay = LocalDate.now(ZoneOffset.UTC).minusDays(29).toString()
        compose.tap(app.getString(R.string.wallet))
        compose.waitFor { compose.shows(app.getString(R.string.overall_status_of_assets)) }
        // The switcher's left button, found by test tag, selects the chart side; onFirst takes the
        // first switcher if more than one is shown.
        compose.onAllNodes(hasTestTag("textSwitcher:leftButton")).onFirst().performClick()
        compose.waitFor { compose.shows(firstDay) }
    }
}

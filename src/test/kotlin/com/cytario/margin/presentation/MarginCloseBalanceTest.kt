/*
 * Checks that closing a margin position from the margin screen's positions list gives the held
 * margin back to the balance line under the form. The user is registered, credited 1000 USDT and
 * marked onboarded in field initialisers, which run before the compose rule launches MainActivity.
 * The test opens a long directly through the backend's HTTP order endpoint, walks the UI to
 * BTC/USDT, and watches the balance line go from 880 to 1000 USDT around the close.
 */
package com.cytario.margin.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.margin
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A margin position closed from the margin screen's list: the form's balance line shows what the close gave back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MarginCloseBalanceTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123100002", "98").also {
        backend.store.margin.credit(it.id, "USDT", BigDecimal("1000"))
        // All three prerequisites are set to "1", so no margin guide, exam or rules sheet comes
        // between the taps and the form.
        backend.store.margin.prerequisites[it.id] = ConcurrentHashMap(mapOf("margin_video_viewed" to "1", "margin_exam_status" to "1", "margin_rules_status" to "1"))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theBalanceLineFollowsAClose() {
        // A long of 0.01 BTC at the stand-in's 60,000 USDT with leverage 5 fills at once and holds 120 USDT.
        val order = URL("${backend.address}/pro.exchange.example/api/v3/margin/orders/submit?base_coin_symbol=BTC&quote_coin_symbol=USDT&side=1&price=60000&amount=0.01&leverage=5")
        (order.openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            setRequestProperty("Authorization", "Bearer " + backend.store.issueToken(user))
            // A 200 here means the position exists before the screen loads, so the first balance
            // shown already has its margin held.
            assertEquals(200, responseCode)
        }
        compose.tap(app.getString(R.string.trade))
        compose.tap(app.getString(R.string.margin))
        compose.tap("USDT/IRT")
        compose.tap(app.getString(R.string.tetherUsdt))
        compose.tap("BTC/USDT")
        // 1000 − 0.01 × 60000 / 5 = 880: the wait confirms the held 120 USDT is reflected before
        // the close is tapped.
        compose.waitFor { compose.shows("880 USDT") }
        compose.tap(app.getString(R.string.positions))
        compose.tap(app.getString(R.string.close))
        compose.tap(app.getString(R.string.yes_close))
        // Back to 1000 means the close returned the whole 120 USDT held.
        compose.waitFor { compose.shows("1000 USDT") }
    }
}

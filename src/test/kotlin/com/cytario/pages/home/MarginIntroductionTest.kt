package com.cytario.pages.home

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home page introduces the margin trade until it is closed or accepted: its button opens the margin trade. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MarginIntroductionTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123110006", "98").also { it.password = "Secret123" })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    @Test fun theIntroductionsButtonOpensTheMarginTrade() {
        compose.tap(app.getString(R.string.start_trade))
        // The view model opens the margin trade half a second after closing the introduction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitFor { !compose.shows(app.getString(R.string.margin_intro_desc)) && compose.shows(app.getString(R.string.margin)) }
    }
}

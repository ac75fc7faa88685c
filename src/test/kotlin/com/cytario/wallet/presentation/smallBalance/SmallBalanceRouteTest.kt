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
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Convert small balances in the app's root graph: the list, a coin's convert, its warning dialog's yes: sold for Toman. */
@RunWith(RobolectricTestRunner::class)
class SmallBalanceRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    @Test
    fun aSmallBalanceConvertedOnTheScreenIsSoldForToman() {
        val user = backend.store.register("09125550811", "98")
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.0001"))
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        compose.showRootGraph(NavRoutes.Wallet.ConvertAssetsNavigationRoute)
        waitUntil { compose.onAllNodes(hasText("BTC")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Convert") and hasClickAction()).onFirst().performClick()
        waitUntil { compose.onAllNodes(hasText(app.getString(R.string.yes)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(app.getString(R.string.yes)) and hasClickAction()).onFirst().performClick()
        waitUntil { backend.store.wallet.total(user.id, "BTC").signum() == 0 }
        assertEquals(0, BigDecimal("360000").compareTo(backend.store.wallet.total(user.id, "IRT")))
    }
}

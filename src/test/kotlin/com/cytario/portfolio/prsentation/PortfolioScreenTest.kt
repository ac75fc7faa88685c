/*
 * Composes PortfolioScreen directly, or drives PortfolioViewModel alone, for a user credited with
 * Toman, bitcoin and ether at the Backend. signIn seeds the wallet, writes the session through the
 * app's preference providers and creates MainActivity without starting it. That activity serves as
 * the ViewModelStoreOwner and the context. The view model is taken from the activity before
 * composing, so the test and the screen share one instance: the test can read its model and send
 * it actions. await idles the main looper until a condition holds. The last test counts drawn
 * pixels to detect the daily chart's empty-state line.
 */
package com.cytario.portfolio.prsentation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import backend.ledger
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.core.ui.theme.bit24ColorSystem
import com.cytario.util.common.ext.formatAsGrouping
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The portfolio of a signed-in user holding Toman, bitcoin and ether at the stand-in: its total
 * value and the crypto assets it lists, and the charts' days of the chosen period.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class PortfolioScreenTest {
    /**
     * A plain compose rule: the screen is set as content, not reached through MainActivity's
     * navigation.
     */
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() {
        backend.stop()
        // Drains main-thread work that is still posted after the Backend stops.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn(mobile: String): MainActivity {
        // Each test passes its own mobile number, so every registration is a distinct user.
        val user = backend.store.register(mobile, "98")
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("5000000"))
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.5"))
        backend.store.wallet.credit(user.id, "ETH", BigDecimal("2"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        // Built from the same SharedPrefModule providers and Json the app uses, so the token lands
        // where the app's view models read it.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // Only create() runs: the activity is never started or shown, and it is used for its
        // ViewModelStore and as a context.
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
    }

    /**
     * Converts with the Backend's price and drops the fraction: 1,234.9 IRT becomes "1234".
     */
    private fun irt(coin: String, amount: String) =
        backend.store.wallet.inIrt(coin, BigDecimal(amount)).setScale(0, RoundingMode.DOWN).toPlainString()

    /**
     * Polls every 20 ms, idling the main looper between checks. After 60 seconds it fails with the
     * awaited thing named.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePortfolioShowsTheTotalValueAndTheAssets() {
        val activity = signIn("09120000071")
        // Obtained before composition and passed to the screen, so there is one instance for both
        // the screen and the assertions.
        val model = ViewModelProvider(activity)[PortfolioViewModel::class.java]
        compose.setContent {
            val navController = rememberNavController()
            // The activity stands in as the view model store and the context. LocalNavController
            // gets the same controller that is passed to the screen.
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity, LocalNavController provides navController) {
                ApplyBit24Theme(darkMode = false) {
                    PortfolioScreen(onBackClicked = {}, navHostController = navController, model = model)
                }
            }
        }
        // Each coin is floored separately before summing, as irt() does; the 5,000,000 Toman are
        // added as they are.
        val total = (BigDecimal(irt("BTC", "0.5")) + BigDecimal(irt("ETH", "2")) + BigDecimal("5000000")).toPlainString()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(total.formatAsGrouping(), substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("(BTC)", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("(ETH)", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The Toman balance is no crypto asset: it counts in the total but is not listed.
        assertEquals(listOf("BTC", "ETH"), model.currentModel().pagingState.items.map { it.symbol.orEmpty() }.sorted())
        // The performance chart: the user's line beside bitcoin's, a point a day.
        compose.onNodeWithText("Your performance compared to holding BTC").assertExists()
        // One point a day: the first performance series has as many entries as there are dates.
        assertEquals(model.currentModel().dates.size, model.currentModel().performanceList.entries[0].size)

        // Hidden, the amounts are masked; the coins stay named.
        model.sendAction(PortfolioUiAction.ToggleShowAssets)
        // When hidden, the grouped total no longer appears anywhere on screen.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(total.formatAsGrouping(), substring = true)).fetchSemanticsNodes().isEmpty() }
        check(compose.onAllNodes(hasText("(BTC)", substring = true)).fetchSemanticsNodes().isNotEmpty()) { "the hidden list lost its coins" }
    }

    /**
     * A period picked on the switcher reloads the charts for its days: the month it opened with
     * labels its first, middle and last day; a week labels each of its seven days.
     */
    @Test
    fun pickingAPeriodReloadsTheChartsDays() {
        val activity = signIn("09120000072")
        val model = ViewModelProvider(activity)[PortfolioViewModel::class.java]
        // The default period has 30 dates, with axis labels only on the first, middle and last
        // day.
        await("the month's charts") { model.currentModel().dates.size == 30 && model.currentModel().chartsBottomAxisValues.size == 3 }
        // The switcher's right side picks the week.
        model.sendAction(PortfolioUiAction.ChangePeriod(TripleTextSwitcherSide.Right))
        // For a week, both the balance dates and the axis labels reach 7.
        await("the week's charts") { model.currentModel().totalBalanceDates.size == 7 && model.currentModel().chartsBottomAxisValues.size == 7 }
        assertEquals(7, model.currentModel().dates.size)
    }

    /**
     * The daily profit and loss chart of a month without change draws its empty-state line; a day's
     * change (a bought coin, no deposit) in the week picked next brings columns, and the line goes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDailyChartDropsItsEmptyStateLineOnceADaysChangeComesIn() {
        val activity = signIn("09120000073")
        val model = ViewModelProvider(activity)[PortfolioViewModel::class.java]
        // Captured during composition so the whole content can be drawn into a bitmap.
        lateinit var view: View
        compose.setContent {
            view = LocalView.current
            val navController = rememberNavController()
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity, LocalNavController provides navController) {
                ApplyBit24Theme(darkMode = false) {
                    PortfolioScreen(onBackClicked = {}, navHostController = navController, model = model)
                }
            }
        }
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        // The light theme's colour for the empty-state line; pixels must match it exactly to
        // count.
        val line = bit24ColorSystem(false).chartDecoration.toArgb()
        // The pixels of the line's colour between the daily chart's title and the next chart's.
        fun linePixels(): Int {
            compose.waitForIdle()
            // The band starts at the bottom of the daily chart's title.
            val top = compose.onNodeWithText(app.getString(R.string.dailyLossAndProfit)).fetchSemanticsNode().boundsInRoot.bottom.toInt()
            // The band ends at the top of the performance chart's title.
            val bottom = compose.onNodeWithText(app.getString(R.string.yourPerformanceComparedToHoldingBTC)).fetchSemanticsNode().boundsInRoot.top.toInt()
            // Drawn on the UI thread once idle; real pixels need the native graphics mode declared
            // on this test.
            val image = compose.runOnIdle { Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) } }
            // Counts every matching pixel in the band's rows, across the full width.
            return (top until bottom).sumOf { y -> (0 until image.width).count { x -> image.getPixel(x, y) == line } }
        }
        await("the month's charts") { model.currentModel().dates.size == 30 }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.yourPerformanceComparedToHoldingBTC))).fetchSemanticsNodes().isNotEmpty() }
        val empty = linePixels()
        // The line must be visible at all, or the later comparison would prove nothing.
        check(empty > 0) { "the empty chart drew no line" }

        val userId = backend.store.user("09120000073")!!.id
        backend.store.wallet.credit(userId, "BTC", BigDecimal("0.1"))
        // Recorded as a spot buy on the ledger, so the week gets a day of change without a
        // deposit.
        backend.store.ledger.record(userId, "BTC", BigDecimal("0.1"), "spot", "1", "Spot buy")
        model.sendAction(PortfolioUiAction.ChangePeriod(TripleTextSwitcherSide.Right))
        // The week is reloaded after the ledger entry, so its charts include that change.
        await("the week's charts") { model.currentModel().totalBalanceDates.size == 7 }
        val withData = linePixels()
        // A margin of half instead of zero: for example, 400 pixels when empty require fewer than
        // 200 with the columns.
        assertTrue("the line's pixels: $empty empty, $withData with the week's columns", withData * 2 < empty)
    }
}

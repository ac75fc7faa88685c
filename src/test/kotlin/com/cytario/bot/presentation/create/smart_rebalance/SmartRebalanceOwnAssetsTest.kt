/*
 * Drives MainActivity under Robolectric through a full smart rebalance creation from the user's
 * own holdings, then checks what the backend's store recorded. The backend is started while the
 * test instance is built, and the user is registered, given 0.01 BTC and 1 ETH, and passed to
 * beforeLaunch at the same time, so both exist before the compose rule launches the activity. The
 * path runs from the profile button to the bots hub, picks smart rebalance, sets the shares by
 * slider, sets a daily time rebalance and a loss limit, then creates the bot. Teardown calls
 * forgetSession before stopping the backend.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.bots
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
 * A smart rebalance bot of the user's own assets: the portfolio switched to them, two picked with
 * their shares and added, the rebalance by time, the profit and loss limits switched on; the
 * stand-in's bot holds the assets by their worth.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SmartRebalanceOwnAssetsTest {
    private val backend = Backend().start()
    /**
     * The !! makes construction fail at once if beforeLaunch returns null, before any UI step
     * runs.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123200009", "98").also {
        backend.store.wallet.credit(it.id, "BTC", BigDecimal("0.01"))
        backend.store.wallet.credit(it.id, "ETH", BigDecimal("1"))
    })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    /**
     * Both getters build a new query each time they are used, so counts and indexes match the tree
     * at that moment; sliders are found by their SetProgress action, checkboxes by their Checkbox
     * role.
     */
    private val sliders get() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
    private val checkBoxes get() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))

    @Test fun aBotOfTheUsersOwnAssetsIsCreated() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.bots_smart_rebalance))
        compose.waitFor { compose.shows(app.getString(R.string.bots_strategy)) }
        // The name is on screen more than once after the strategy choice opens, so the last
        // clickable match is taken.
        compose.onAllNodes(hasText(app.getString(R.string.bots_smart_rebalance)) and hasClickAction()).onLast().performClick()
        compose.tap(app.getString(R.string.USDT_market))
        // Of my possessions: the picker lists the coins held; half the BTC and a tenth of the ETH (300 USDT each).
        compose.tap(app.getString(R.string.of_my_possessions))
        compose.tap(app.getString(R.string.add_crypto_currency))
        compose.tap("BTC")
        compose.tap("ETH")
        compose.waitFor { sliders.fetchSemanticsNodes().size == 2 }
        // The action's argument sets the value directly: 50 on the first slider (BTC) and 10 on
        // the second (ETH), which gives the 300 USDT each stated above.
        sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(50f) }
        sliders[1].performSemanticsAction(SemanticsActions.SetProgress) { it(10f) }
        compose.tap(app.getString(R.string.add))
        // 600 is the two 300 USDT parts added together, matched anywhere inside a node's text.
        compose.waitFor { compose.shows("600", substring = true) }
        // Rebalanced each day; a loss limit of 500 USDT.
        compose.tap(app.getString(R.string.time))
        compose.tap("1d")
        compose.tap(app.getString(R.string.bots_spot_grid_advance_setting_title))
        compose.waitFor { checkBoxes.fetchSemanticsNodes().isNotEmpty() }
        checkBoxes.onLast().performClick()
        // The loss limit is the form's last field.
        compose.waitFor { compose.shows(app.getString(R.string.loss_limit)) }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("500")
        // (the minimum waits for a quiet second: the looper's clock moves on)
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); true }
        compose.tap(app.getString(R.string.bots_create_bot))
        compose.waitFor { compose.shows(app.getString(R.string.smart_rebalance_bot_created_successfully_description)) }
        val bot = backend.store.bots.single { it.userId == user.id }
        // Each value is normalised before the comparison: numbers lose trailing zeros ("50.00"
        // becomes "50"), while text such as "1d", or a null, fails toBigDecimalOrNull and stays as
        // it is.
        assertEquals(listOf("1", "2", "1d", "50", "50", "500"),
            listOf(bot.settings["assets_type"], bot.settings["rebalance_check_type"], bot.settings["rebalance_period"], bot.settings["asset:BTC"], bot.settings["asset:ETH"], bot.lossLimit).map { it?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: it })
        // The expected 0.005 is the 0.01 BTC credited times the 50 set on its slider; compareTo
        // ignores scale.
        assertEquals(0, BigDecimal("0.005").compareTo(backend.store.wallet.total(user.id, "BTC")))
    }
}

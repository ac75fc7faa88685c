/*
 * Walks the infinity grid create form through the UI, from the home screen's profile button
 * through the bots hub, the strategy choice and the BTC/USDT pair, then switches on both advanced
 * settings and checks what the Backend stores. Fields and checkboxes are found by their index
 * among the semantics nodes shown at that moment, so each step waits for the count to grow before
 * typing into the field it added. The Backend, the user and its 1000 USDT are set up in field
 * initializers, before the rule launches MainActivity.
 */
package com.cytario.bot.presentation.create.infinity_grid

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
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

/** The infinity grid form's advanced settings: its activation price and its loss limit, switched on, go with the bot. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class InfinityGridAdvancedSettingsTest {
    /**
     * Started when the test class is constructed, so it is already running when the rule launches
     * the activity.
     */
    private val backend = Backend().start()
    /**
     * The `!!` fails construction if beforeLaunch returns null; the user's id later picks this
     * user's bot out of the store.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123200007", "98").also { backend.store.wallet.credit(it.id, "USDT", BigDecimal("1000")) })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    /**
     * A function, not a stored value: each call queries the tree again, so indices count only the
     * fields shown at that call.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())
    /**
     * A getter for the same reason; it matches every node whose Role is Checkbox, which here are
     * the two advanced-setting switches.
     */
    private val checkBoxes get() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))

    @Test fun theActivationPriceAndLossLimitGoWithTheBot() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.bots_infinity_grid))
        compose.waitFor { compose.shows(app.getString(R.string.bots_strategy)) }
        compose.onAllNodes(hasText(app.getString(R.string.bots_infinity_grid)) and hasClickAction()).onLast().performClick()
        compose.tap(app.getString(R.string.choose_currency))
        compose.waitFor { compose.onAllNodes(hasTestTag("marketType_TetherMarketType")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("marketType_TetherMarketType")).performClick()
        compose.tap("BTC/USDT")
        // Three fields: index 0 the lowest price, 1 the profit per grid, 2 the amount.
        compose.waitFor { fields().fetchSemanticsNodes().size == 3 }
        fields()[0].performTextInput("50000")
        fields()[1].performTextInput("1")
        // The advanced settings open; the activation price's switch shows its field, the limit's its loss limit.
        compose.tap(app.getString(R.string.bots_spot_grid_advance_setting_title))
        compose.waitFor { checkBoxes.fetchSemanticsNodes().size == 2 }
        // The first switch adds a fourth field; writing index 3 before the count reaches 4 would
        // fail for lack of a node.
        checkBoxes[0].performClick()
        compose.waitFor { fields().fetchSemanticsNodes().size == 4 }
        fields()[3].performTextInput("55000")
        // The second switch adds a fifth field at index 4, the loss limit.
        checkBoxes[1].performClick()
        compose.waitFor { fields().fetchSemanticsNodes().size == 5 }
        fields()[4].performTextInput("45000")
        // From 50000 up to the activation price, 1% a grid: the stand-in's minimum (50 USDT) shows.
        // (it waits for a quiet second of typing: the looper's clock moves on)
        compose.waitUntil(60_000) {
            // Each poll moves the main looper's clock 50 ms on, so work delayed on that looper
            // runs; without it the minimum would not show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.shows(app.getString(R.string.minimumAmountWithSymbol, "50", ""), substring = true)
        }
        // The amount keeps index 2 because the advanced fields come after it in the tree; it is
        // typed only once the minimum shows.
        fields()[2].performTextInput("300")
        compose.tap(app.getString(R.string.bots_create_bot))
        compose.waitFor { compose.shows(app.getString(R.string.bots_infinity_grid_created_successfully)) }
        // single also checks that exactly one bot was created for this user: it throws on none or
        // on more than one.
        val bot = backend.store.bots.single { it.userId == user.id }
        // Each value that parses as a number is stripped of trailing zeros and printed plainly, so
        // "55000.00" becomes "55000"; "price" does not parse and is kept as is, and null stays
        // null.
        assertEquals(listOf("price", "55000", "45000"), listOf(bot.limitType, bot.entryPrice, bot.lossLimit).map { it?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: it })
    }
}

/*
 * Creates a spot grid bot through the app's screens and checks what the backend stores for it. A
 * Backend started for each test instance holds a registered user credited with 1000 USDT, and
 * beforeLaunch receives both before the compose rule launches MainActivity. The test goes from the
 * home profile button to the spot grid form and fills its four fields. It then opens the advanced
 * settings, turns on both switches and creates the bot. The assertion reads the single bot record
 * that the store holds for that user.
 */
package com.cytario.bot.presentation.create.spot_grid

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
import androidx.compose.ui.test.performTextReplacement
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

/** The spot grid form's advanced settings: its entry price and its profit and loss limits, switched on, go with the bot. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SpotGridAdvancedSettingsTest {
    private val backend = Backend().start()
    /**
     * Field initialisers run when JUnit builds the instance, before the compose rule launches the
     * activity. The !! fails the test at once if beforeLaunch returns null.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123200006", "98").also { backend.store.wallet.credit(it.id, "USDT", BigDecimal("1000")) })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Clears the session and stops this instance's backend, so the next test builds and starts its
     * own.
     */
    @After fun tearDown() { forgetSession(); backend.stop() }

    /**
     * A function, not a stored value, so each call queries the current tree. Indexes follow tree
     * order and grow as the switches add fields.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())
    private val checkBoxes get() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))

    @Test fun theEntryPriceAndLimitsGoWithTheBot() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.bots_spot_grid))
        compose.waitFor { compose.shows(app.getString(R.string.bots_strategy)) }
        // The strategy screen can hold more than one clickable node with the spot grid label;
        // onLast takes the last one in tree order.
        compose.onAllNodes(hasText(app.getString(R.string.bots_spot_grid)) and hasClickAction()).onLast().performClick()
        compose.tap(app.getString(R.string.choose_currency))
        compose.waitFor { compose.onAllNodes(hasTestTag("marketType_TetherMarketType")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("marketType_TetherMarketType")).performClick()
        compose.tap("BTC/USDT")
        // Four text fields mean the form is ready: 60000 and 70000 go to the first two, 10 to the
        // third, and the amount to index 3.
        compose.waitFor { fields().fetchSemanticsNodes().size == 4 }
        fields()[0].performTextInput("60000")
        fields()[1].performTextInput("70000")
        fields()[2].performTextInput("10")
        // The stand-in's minimum (5 USDT a level) shows once the levels are typed.
        // (it waits for a quiet second of typing: the looper's clock moves on)
        compose.waitUntil(60_000) {
            // Each poll moves the main looper's clock on by 50 ms so delayed work posted to it
            // runs. Without this the wait could never see the delay pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The message is built with "50" and an empty symbol and matched as a substring, so
            // any symbol the screen adds does not matter. With 10 levels at 5 USDT each, the
            // minimum is 50.
            compose.shows(app.getString(R.string.minimumAmountWithSymbol, "50", ""), substring = true)
        }
        // Replacement, not input, so the field ends up holding exactly 500 whatever it showed
        // before; 500 is above the 50 minimum.
        fields()[3].performTextReplacement("500")
        // The advanced settings open; the entry price's switch shows its field, the limits' switch theirs.
        compose.tap(app.getString(R.string.bots_spot_grid_advance_setting_title))
        compose.waitFor { checkBoxes.fetchSemanticsNodes().size == 2 }
        checkBoxes[0].performClick()
        // The entry price switch adds one field, five in all, and 65000 goes to index 4.
        compose.waitFor { fields().fetchSemanticsNodes().size == 5 }
        fields()[4].performTextInput("65000")
        checkBoxes[1].performClick()
        // The limits switch adds two more fields: index 5 takes the profit limit and index 6 the
        // loss limit, matching the asserted 80000 and 50000.
        compose.waitFor { fields().fetchSemanticsNodes().size == 7 }
        fields()[5].performTextInput("80000")
        fields()[6].performTextInput("50000")
        compose.tap(app.getString(R.string.bots_create_bot))
        compose.waitFor { compose.shows(app.getString(R.string.bots_spot_grid_created_successfully)) }
        // single fails if the user has no bot, or more than one.
        val bot = backend.store.bots.single { it.userId == user.id }
        // Numbers are compared in plain form whatever scale the store keeps, so "65000.0" strips
        // to 6.5E+4 and prints as 65000. limitType is not a number: toBigDecimalOrNull gives null
        // and the elvis keeps the text. "price" is expected because the limit type selector was
        // never changed.
        assertEquals(listOf("price", "65000", "80000", "50000"), listOf(bot.limitType, bot.entryPrice, bot.profitLimit, bot.lossLimit).map { it?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: it })
    }
}

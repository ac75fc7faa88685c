/*
 * Walks the martingale create form through the UI from the home screen's profile button and checks
 * that the repeat count and a stop loss by percent reach the stored bot, and that an amount typed
 * and cleared against an empty IRT balance leaves the form's five fields. A third test builds the
 * UI model directly and checks its 24h volume. The UI tests address fields and checkboxes by index
 * among the nodes shown at that moment, waiting for each change in count before typing; the user
 * is registered, credited and passed to beforeLaunch in field initializers.
 */
package com.cytario.bot.presentation.create.martingle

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
import androidx.compose.ui.test.performTextClearance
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
import com.cytario.pro.markets.domain.entity.Market
import com.cytario.pro.markets.domain.entity.Market24hInformation
import com.cytario.pro.markets.domain.entity.MarketDetails
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The martingale form's repeat count (infinity switched off) and its advanced settings (opened,
 * the stop loss switched on, by percent) go with the bot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MartingaleFormFieldsTest {
    private val backend = Backend().start()
    /**
     * Only USDT is credited, so the form's starting pair, USDT/IRT, has no balance in its quote.
     */
    private val user = beforeLaunch(backend, backend.store.register("09123200008", "98").also { backend.store.wallet.credit(it.id, "USDT", BigDecimal("1000")) })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    @After fun tearDown() { forgetSession(); backend.stop() }

    /**
     * Re-queried on each call, so indices match the fields shown at that moment.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())
    private val checkBoxes get() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))

    @Test fun theRepeatCountAndStopLossGoWithTheBot() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.bots_martingale))
        compose.waitFor { compose.shows(app.getString(R.string.bots_strategy)) }
        compose.onAllNodes(hasText(app.getString(R.string.bots_martingale)) and hasClickAction()).onLast().performClick()
        // The form opens on USDT/IRT; tapping that pair opens the picker.
        compose.tap("USDT/IRT")
        compose.waitFor { compose.onAllNodes(hasTestTag("marketType_TetherMarketType")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("marketType_TetherMarketType")).performClick()
        compose.tap("BTC/USDT")
        // Steps, the price drop, the buy ratio and the profit; the repeat count waits on infinity.
        compose.waitFor { compose.shows("BTC/USDT") && fields().fetchSemanticsNodes().size == 5 }
        // Index 0 steps, 1 price drop, 2 buy ratio, 3 profit; index 4, the amount, is left for
        // later.
        listOf("5", "2", "1.5", "3").forEachIndexed { i, text -> fields()[i].performTextInput(text) }
        // The first checkbox adds a sixth field: the repeat count takes index 4 and the amount
        // moves to 5, so both wait for the count to reach 6.
        checkBoxes[0].performClick()
        compose.waitFor { fields().fetchSemanticsNodes().size == 6 }
        fields()[4].performTextInput("4")
        fields()[5].performTextInput("200")
        // The advanced settings open; the stop loss's switch shows its type and field, turned to percents.
        compose.tap(app.getString(R.string.bots_spot_grid_advance_setting_title))
        // The advanced settings bring the count to three; index 2 is the stop loss switch.
        compose.waitFor { checkBoxes.fetchSemanticsNodes().size == 3 }
        checkBoxes[2].performClick()
        // The type is changed by tapping its current label, then percent; the wait checks for the
        // percentage label and a seventh field.
        compose.tap(app.getString(R.string.advanced_setting_stop_loss_by_amount_label))
        compose.tap(app.getString(R.string.persian_percent))
        compose.waitFor { compose.shows(app.getString(R.string.advanced_setting_stop_loss_by_percentage_label)) && fields().fetchSemanticsNodes().size == 7 }
        // Index 6 is the stop loss percent field.
        fields()[6].performTextInput("10")
        compose.tap(app.getString(R.string.bots_create_bot))
        compose.waitFor { compose.shows(app.getString(R.string.bots_martingale_created_successfully)) }
        val bot = backend.store.bots.single { it.userId == user.id }
        // lossLimit is compared as the stored string "10"; iteration_count "4" comes from the
        // repeat count.
        assertEquals(listOf("percent", "10", "4"), listOf(bot.limitType, bot.lossLimit, bot.settings["iteration_count"]))
    }

    /** The form opens on USDT/IRT, whose quote (IRT) the user holds none of: an amount typed, then cleared. */
    @Test fun anAmountClearedAgainstAnEmptyBalanceKeepsTheForm() {
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        compose.tap(app.getString(R.string.bots_home))
        compose.tap(app.getString(R.string.bots_martingale))
        compose.waitFor { compose.shows(app.getString(R.string.bots_strategy)) }
        compose.onAllNodes(hasText(app.getString(R.string.bots_martingale)) and hasClickAction()).onLast().performClick()
        // No pair is picked, so the form stays on USDT/IRT with its five fields.
        compose.waitFor { compose.shows("USDT/IRT") && fields().fetchSemanticsNodes().size == 5 }
        // Any positive amount exceeds the zero IRT balance, so the max investment error shows.
        fields()[4].performTextInput("5")
        compose.waitFor { compose.shows(app.getString(R.string.bots_max_investment_amount_error, ""), substring = true) }
        fields()[4].performTextClearance()
        compose.waitFor { !compose.shows(app.getString(R.string.bots_max_investment_amount_error, ""), substring = true) }
        // Clearing removes the error and leaves the same five fields: no field is added or
        // dropped.
        assertEquals(5, fields().fetchSemanticsNodes().size)
    }

    /** The form's 24h volume is the pair's traded (base) volume, not the day's highest price. */
    @Test fun theDayVolumeIsTheTradedVolume() {
        // Only "12" is expected back as volume24h; the other non-null values, "900" and "10800",
        // differ from it, so taking either would fail.
        val day = Market24hInformation("12", null, null, null, null, "900", null, "10800")
        val market = Market(null, "8", null, null, null, "0", null, day, null, null, null, null, null, null, null, "1", null, "1", "1", "", null)
        // Only marketDetails is passed; volume24h is derived from the Market24hInformation inside
        // it.
        assertEquals("12", CreateMartingaleUiModel(marketDetails = MarketDetails(market, null, null, null)).volume24h)
    }
}

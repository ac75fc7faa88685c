/*
 * Opens each bot type's details screen inside a NavHost the test composes itself, with botsGraph
 * registering the bot routes. The screens are checked against records placed in the Backend store.
 * open() must run first: it registers the user, writes the login token into shared preferences and
 * sets the content, which assigns nav and fills userId. Only then can bot() add records for that
 * user and openFromMyBots navigate through the hub, my bots, a type tab and the detail button.
 * Assertions read the same BotRecord objects the backend updates on finish or edit, and the
 * screens are checked for rows, clipboard copies, confirmation dialogs, edit sheets and order
 * history.
 */
package com.cytario.bot.presentation.details

import android.content.ClipboardManager
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import backend.placeGridOrders
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotsDetailsUiAction
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotsDetailsViewModel
import com.cytario.bot.presentation.navigation.botsGraph
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.dual_investment.presentation.history.HistoryViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A bot's details from my bots: the hub's my bots tab, a bot type, the bot tapped opens its details
 * route (registered by botsGraph) with what the stand-in keeps of it; finish asks first, and the
 * finished bot shows inactive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BotDetailsFromMyBotsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Started when the instance is built, before open() registers users in its store; tearDown
     * stops it.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Each poll runs everything queued on the main looper before checking, and a condition still
     * false after 60 seconds fails the test.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * True if any node carries the text; with substring on, a fragment such as a template's fixed
     * part is enough.
     */
    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    /** A details row: its [title] with its [value]. */
    private fun row(title: Int, value: String) =
        compose.onAllNodes(hasText(app.getString(title)) and hasText(value)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Takes the first node with both the text and a click action; the click fails if no node
     * matches.
     */
    private fun click(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

    /** The identifier's row copies [id] to share, and says so ([message]). */
    private fun copyId(id: String, message: Int = R.string.bot_identifier_copied) {
        click(id)
        // Waits until the clipboard's first item holds exactly the id and the confirmation message
        // is on screen. The message differs by screen, for example R.string.copied for martingale.
        waitUntil { app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString() == id && shown(app.getString(message)) }
    }

    /** A finished [bot]'s cancelled orders are its history; a row's details open the spot order's sheet. */
    private fun pastOrderOpensItsSheet(bot: BotRecord) {
        click(app.getString(R.string.order_history))
        waitUntil { shown(app.getString(R.string.details)) }
        compose.onAllNodes(hasText(app.getString(R.string.details))).onFirst().performClick()
        // The bot's order with the highest id in the store; the sheet opened from the first
        // details row must name this order.
        val order = backend.store.trading.orders.filter { it.botId == bot.id }.maxBy { it.id }
        waitUntil { shown(app.getString(R.string.proOrderDetailX, order.id.toString())) }
    }

    /**
     * Assigned inside composition in open(), so it is only read through runOnIdle once that
     * composition has run.
     */
    private lateinit var nav: NavHostController
    private lateinit var app: Bit24ProApplication
    /**
     * Stays 0 until open() registers the user; bot() stamps it on every record, so bot() must come
     * after open().
     */
    private var userId = 0L

    /** A signed-in user, and the app's root graph holding the bots graph. */
    private fun open() {
        app = ApplicationProvider.getApplicationContext()
        val user = backend.store.register("09120000095", "98")
        userId = user.id
        markOnline(app)
        // Builds the shared preferences through the app's own modules, so the token and login flag
        // land where the app reads them.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        // The token issued by the backend for this user, prefixed with "Bearer ".
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = compose.activity
        // The activity-scoped HistoryViewModel's userUtil is set to logged in directly, without
        // going through a login screen.
        ViewModelProvider(activity)[HistoryViewModel::class.java].userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        // Replaces the activity's content: the host starts on a plain Home text, and only the
        // routes botsGraph adds can be reached from it.
        compose.runOnUiThread { activity.setContent {
            // Gives the composed screens the activity as their view model store owner and context,
            // so view models resolve against the activity.
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    nav = rememberNavController()
                    NavHost(nav, startDestination = NavRoutes.HomeNav) {
                        composable<NavRoutes.HomeNav> { Text("Home") }
                        botsGraph(nav)
                    }
                }
            }
        } }
    }

    /**
     * Every record shares a range of 60000 to 70000 USDT, an amount of 200 and 10 levels. It has
     * no entry price and the text "null" as its limit type unless overridden, and is added to the
     * store as soon as it is built.
     */
    private fun bot(
        type: String, base: String, settings: Map<String, String?>, createdAt: Long = System.currentTimeMillis(),
        limitType: String = "null", lossLimit: String? = null, profitLimit: String? = null,
    ) = BotRecord(
        id = backend.store.nextId(), userId = userId, type = type, base = base, quote = "USDT",
        lowestPrice = "60000", highestPrice = "70000", amount = "200", levelsCount = 10, limitType = limitType,
        lossLimit = lossLimit, profitLimit = profitLimit, entryPriceFilled = 0, entryPrice = null, settings = settings, createdAt = createdAt,
    ).also { backend.store.bots += it }

    /** My bots, on the [typeLabel] type, with [market]'s bot opened by its detail button. */
    private fun openFromMyBots(typeLabel: Int, market: String) {
        // Navigation runs on idle so the composition that assigns nav has finished.
        compose.runOnIdle { nav.navigate(NavRoutes.Bots.BotsMainNav()) }
        waitUntil { shown(app.getString(R.string.my_bots)) }
        click(app.getString(R.string.my_bots))
        waitUntil { shown(app.getString(R.string.my_bots_active_bots)) }
        click(app.getString(typeLabel))
        // The market label shows once the tab's list holds the bot, and only then is the detail
        // button clicked.
        waitUntil { shown(market) }
        click(app.getString(R.string.detail))
    }

    @Test
    fun aSmartRebalanceBotsDetailsShowItAndFinishIt() {
        open()
        val bot = bot("smart-rebalance", "BTC", mapOf("asset:BTC" to "70", "asset:ETH" to "30", "rebalance_percent" to "5", "rebalance_check_type" to "1"))
        // Gives the bot orders in the store, which later fill its order history after finishing.
        backend.store.placeGridOrders(bot)
        openFromMyBots(R.string.bots_smart_rebalance, "BTC-ETH")

        // The details: the bot's id, its shares and the percent change that rebalances it.
        waitUntil { row(R.string.bots_identifier, bot.id.toString()) && row(R.string.assets, "BTC 70%, ETH 30%") }
        // With rebalance_check_type "1" the next rebalance row shows the percent change, filled
        // with the 5 from rebalance_percent.
        assertTrue(row(R.string.next_rebalance, app.getString(R.string.rebalance_percent_change, "5")))
        assertTrue(shown(app.getString(R.string.bots_active)))
        copyId(bot.id.toString(), R.string.bot_identifier_copied)
        // Finish asks first; yes finishes it, and the bot shows inactive with no finish.
        click(app.getString(R.string.finish))
        waitUntil { shown(app.getString(R.string.deactivate_smart_rebalance_bot_description, bot.id.toString())) }
        click(app.getString(R.string.yes))
        // Reads active on the record itself, which the backend changes when the bot is finished,
        // and also waits for the inactive label.
        waitUntil { !bot.active && shown(app.getString(R.string.bots_inactive)) }
        assertFalse(shown(app.getString(R.string.finish)))
        pastOrderOpensItsSheet(bot)
    }

    @Test
    fun aTimeCheckedBotShowsItsNextCheckAndNoKeepsItRunning() {
        open()
        val day = 86_400_000L
        // Made 25 hours ago: one day after creation fell an hour ago, so the next check at created
        // + 2 days is 23 hours ahead.
        val created = System.currentTimeMillis() - day - 3_600_000
        val bot = bot("smart-rebalance", "ETH", mapOf("asset:BTC" to "50", "asset:ETH" to "50", "rebalance_check_type" to "2", "rebalance_period" to "1d"), created)
        openFromMyBots(R.string.bots_smart_rebalance, "BTC-ETH")

        // Checked each day: the next check is the end of the second day since it was made.
        waitUntil { row(R.string.next_rebalance, java.time.Instant.ofEpochMilli(created + 2 * day).toString()) }
        // With the check type "2" no percent change text appears; the template filled with "" is
        // matched as a substring so any filled value counts.
        assertFalse(shown(app.getString(R.string.rebalance_percent_change, ""), substring = true))
        // No closes the dialog and leaves the bot running.
        click(app.getString(R.string.finish))
        waitUntil { shown(app.getString(R.string.yes)) }
        click(app.getString(R.string.no))
        // The yes button gone means the dialog closed; the record is then checked still active and
        // finish still offered.
        waitUntil { !shown(app.getString(R.string.yes)) }
        assertTrue(bot.active)
        assertTrue(shown(app.getString(R.string.finish)))
    }

    @Test
    fun aSpotGridBotsDetailsShowItsLimitsAndFinishIt() {
        open()
        // Percent limits of 10 for profit and 5 for loss should show as "10%" and "5%" under their
        // own titles.
        val bot = bot("spot-grid", "BTC", emptyMap(), limitType = "percent", profitLimit = "10", lossLimit = "5")
        openFromMyBots(R.string.bots_spot_grid, "BTC/USDT")

        // Each limit under its own name (the model had them crossed), the range and the grids.
        waitUntil { row(R.string.bots_identifier, bot.id.toString()) }
        assertTrue(row(R.string.profit_limit, "10%"))
        assertTrue(row(R.string.loss_limit, "5%"))
        // The range is shown with grouping separators, 60000 as "60,000".
        assertTrue(row(R.string.price_period_with_colon, "60,000 - 70,000 USDT"))
        assertTrue(row(R.string.grid_count_with_colon, "10"))
        copyId(bot.id.toString())
        click(app.getString(R.string.finish))
        waitUntil { shown(app.getString(R.string.deactivate_bot_subtitle, bot.id.toString())) }
        click(app.getString(R.string.yes))
        waitUntil { !bot.active && shown(app.getString(R.string.bots_inactive)) }
        assertFalse(shown(app.getString(R.string.finish)))
    }

    /** Edit, beside finish, opens the bot's edit sheet. */
    private fun openEdit() {
        waitUntil { shown(app.getString(R.string.edit)) }
        click(app.getString(R.string.edit))
        waitUntil { shown(app.getString(R.string.edit_advance_setting)) }
    }

    private val checkBoxes get() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    @Test
    fun aSpotGridBotsEditSavesItsEntryPrice() {
        open()
        // apply changes the record already in the store, so the edit sheet loads entry price 58000
        // as filled.
        val bot = bot("spot-grid", "BTC", emptyMap()).apply { entryPriceFilled = 1; entryPrice = "58000" }
        openFromMyBots(R.string.bots_spot_grid, "BTC/USDT")

        // The sheet is filled from the bot: its entry price, not reached yet, can be changed.
        openEdit()
        waitUntil { shown("58000") }
        // The entry price is the first text field in the sheet.
        fields().onFirst().performTextReplacement("55000")
        waitUntil { shown("55000") }
        // Saved, the stand-in's bot holds the price and the sheet closes.
        click(app.getString(R.string.verify_and_save))
        // compareTo rather than equals so a stored scale such as "55000.00" still matches; the
        // sheet's title gone means it closed.
        waitUntil { bot.entryPrice?.toBigDecimalOrNull()?.compareTo(BigDecimal("55000")) == 0 && !shown(app.getString(R.string.edit_advance_setting)) }
        // Changing the price keeps the entry price switched on.
        assertEquals(1, bot.entryPriceFilled)
    }

    @Test
    fun aSpotGridBotsEditSetsItsLimitsByPercent() {
        open()
        val bot = bot("spot-grid", "BTC", emptyMap())
        openFromMyBots(R.string.bots_spot_grid, "BTC/USDT")

        // No entry price: the bot runs, so the sheet only tells so; the limits' switch turns them on.
        openEdit()
        assertTrue(shown(app.getString(R.string.bot_entry_price_reached_description)))
        // The last checkbox is the limits switch; the first is the entry price's.
        checkBoxes.onLast().performClick()
        // By price at first; the selector's menu turns them to percents.
        waitUntil { shown(app.getString(R.string.advanced_setting_stop_loss_by_amount_label)) }
        click(app.getString(R.string.advanced_setting_stop_loss_by_amount_label))
        waitUntil { shown(app.getString(R.string.persian_percent)) }
        click(app.getString(R.string.persian_percent))
        waitUntil { shown(app.getString(R.string.advanced_setting_stop_loss_by_percentage_label)) }
        // Index 0 takes the profit limit and index 1 the loss limit, as the stored values below
        // confirm.
        fields()[0].performTextReplacement("10")
        fields()[1].performTextReplacement("5")
        click(app.getString(R.string.verify_and_save))
        // The stand-in keeps them, and the details, reloaded, show them.
        waitUntil { bot.limitType == "percent" && row(R.string.profit_limit, "10%") && row(R.string.loss_limit, "5%") }
        // The stored values are compared as exact text, so "10.0" would fail.
        assertEquals("10", bot.profitLimit)
        assertEquals("5", bot.lossLimit)
    }

    @Test
    fun anInfinityGridBotsDetailsShowItsGridProfitAndFinishIt() {
        open()
        val bot = bot("infinity-grid", "ETH", mapOf("percent" to "1.5"))
        backend.store.placeGridOrders(bot)
        openFromMyBots(R.string.bots_infinity_grid, "ETH/USDT")

        waitUntil { row(R.string.bots_identifier, bot.id.toString()) }
        assertTrue(row(R.string.bots_infinity_grid_each_grid_profit_percentage_with_colon, "1.5%"))
        // A lowest price row is shown with grouping separators: 60000 as "60,000 USDT".
        assertTrue(row(R.string.lowest_price_with_colon, "60,000 USDT"))
        copyId(bot.id.toString())
        click(app.getString(R.string.finish))
        waitUntil { shown(app.getString(R.string.yes)) }
        click(app.getString(R.string.yes))
        waitUntil { !bot.active && shown(app.getString(R.string.bots_inactive)) }
        pastOrderOpensItsSheet(bot)
    }

    @Test
    fun anInfinityGridBotsOrderHistoryKeepsToThePickedDates() {
        open()
        val bot = bot("infinity-grid", "ETH", mapOf("percent" to "1.5"))
        backend.store.placeGridOrders(bot)
        openFromMyBots(R.string.bots_infinity_grid, "ETH/USDT")
        waitUntil { row(R.string.bots_identifier, bot.id.toString()) }
        click(app.getString(R.string.finish))
        waitUntil { shown(app.getString(R.string.yes)) }
        click(app.getString(R.string.yes))
        waitUntil { !bot.active && shown(app.getString(R.string.bots_inactive)) }
        click(app.getString(R.string.order_history))
        waitUntil { shown(app.getString(R.string.details)) }

        // A year long past, picked for the history: the bot's orders, placed today, are not in it.
        compose.runOnIdle {
            // The view model is taken from the current back stack entry, the same instance the
            // screen uses, and receives the range action the date picker would send.
            ViewModelProvider(nav.currentBackStackEntry!!)[InfinityGridBotsDetailsViewModel::class.java]
                .sendAction(InfinityGridBotsDetailsUiAction.OnDateSelected(SelectedRange.CustomRange("1400/01/01", "1400/12/29")))
        }
        // The empty message showing and no details row left mean every order fell outside the
        // range.
        waitUntil { shown(app.getString(R.string.botsStillHasNoOpenOrders)) && !shown(app.getString(R.string.details)) }
    }

    @Test
    fun aMartingaleBotsDetailsShowItsStepsEndItAndOpenAPastOrder() {
        open()
        val bot = bot("martingale", "BTC", mapOf("purchase_factor" to "1.5", "profit_percent" to "3", "loss_percent" to "2", "iteration_count" to "4"))
        backend.store.placeGridOrders(bot)
        openFromMyBots(R.string.bots_martingale, "BTC/USDT")

        waitUntil { row(R.string.bots_identifier, bot.id.toString()) }
        // purchase_factor appears as a plain ratio, loss_percent as the price reduction "2%" and
        // profit_percent as the threshold "3%".
        assertTrue(row(R.string.bots_martingale_each_step_ratio, "1.5"))
        assertTrue(row(R.string.bots_martingale_price_reduction_amount, "2%"))
        assertTrue(row(R.string.bots_martingale_profit_threshold_percent, "3%"))
        copyId(bot.id.toString(), R.string.copied)
        click(app.getString(R.string.finish))
        waitUntil { shown(app.getString(R.string.yes)) }
        click(app.getString(R.string.yes))
        waitUntil { !bot.active && shown(app.getString(R.string.bots_inactive)) }
        pastOrderOpensItsSheet(bot)
        // The order sheet opened from the history shows the cancelled status.
        assertTrue(shown(app.getString(R.string.canceled_)))
    }

    @Test
    fun aMartingaleBotsEditSetsItsLossLimit() {
        open()
        val bot = bot("martingale", "BTC", mapOf("purchase_factor" to "1.5", "profit_percent" to "3", "loss_percent" to "2", "iteration_count" to "4"))
        openFromMyBots(R.string.bots_martingale, "BTC/USDT")

        // "---" shows while the bot has no loss limit.
        waitUntil { row(R.string.loss_limit, "---") }
        openEdit()
        // A martingale bot has a loss limit only.
        checkBoxes.onLast().performClick()
        // A single field appears for a martingale bot, against two for a spot grid or smart
        // rebalance bot.
        waitUntil { fields().fetchSemanticsNodes().size == 1 }
        fields().onFirst().performTextReplacement("50000")
        click(app.getString(R.string.verify_and_save))
        // Entered as a price, the limit is shown without grouping here ("50000 USDT"), unlike the
        // infinity grid's "59,000 USDT" below.
        waitUntil { bot.limitType == "price" && row(R.string.loss_limit, "50000 USDT") }
    }

    @Test
    fun aMartingaleBotsEntryPriceTurnedOffShowsTheEditedDialog() {
        open()
        val bot = bot("martingale", "BTC", mapOf("purchase_factor" to "1.5", "profit_percent" to "3", "loss_percent" to "2", "iteration_count" to "4"))
            .apply { entryPriceFilled = 1; entryPrice = "58000" }
        openFromMyBots(R.string.bots_martingale, "BTC/USDT")

        // The entry price switched off and saved: the bot keeps none, and the edited dialog tells so; finish closes it.
        openEdit()
        waitUntil { shown("58000") }
        // The first checkbox switches the entry price off.
        checkBoxes.onFirst().performClick()
        click(app.getString(R.string.verify_and_save))
        val edited = app.getString(R.string.bot_successfully_edited_subtitle)
        // entryPriceFilled becomes 0 and the edited dialog appears.
        waitUntil { bot.entryPriceFilled == 0 && shown(edited) }
        // Restricted to a node inside a dialog, so the dialog's finish button is clicked and not
        // the screen's.
        compose.onNode(hasText(app.getString(R.string.finish)) and hasAnyAncestor(isDialog())).performClick()
        waitUntil { !shown(edited) }
        // Closing the edited dialog through finish does not end the bot.
        assertTrue(bot.active)
    }

    @Test
    fun anInfinityGridAndASmartRebalanceBotsEditSetTheirLimits() {
        open()
        val grid = bot("infinity-grid", "ETH", mapOf("percent" to "1.5"))
        // Both records exist before the hub opens, so each type's tab lists its own bot.
        val rebalance = bot("smart-rebalance", "BTC", mapOf("asset:BTC" to "50", "asset:ETH" to "50", "rebalance_percent" to "5", "rebalance_check_type" to "1"))
        openFromMyBots(R.string.bots_infinity_grid, "ETH/USDT")

        // The infinity grid's loss limit lies below its lowest price (60,000).
        openEdit()
        checkBoxes.onLast().performClick()
        waitUntil { fields().fetchSemanticsNodes().size == 1 }
        // 59000 sits 1000 below the lowest price of 60000 that every record from bot() has.
        fields().onFirst().performTextReplacement("59000")
        click(app.getString(R.string.verify_and_save))
        waitUntil { grid.limitType == "price" && row(R.string.loss_limit, "59,000 USDT") }

        // The smart rebalance bot's profit and loss limits lie about its investment (200).
        compose.runOnIdle { nav.popBackStack() }
        click(app.getString(R.string.bots_smart_rebalance))
        waitUntil { shown("BTC-ETH") }
        click(app.getString(R.string.detail))
        openEdit()
        checkBoxes.onLast().performClick()
        waitUntil { fields().fetchSemanticsNodes().size == 2 }
        // A profit limit of 250 above the 200 amount and a loss limit of 150 below it.
        fields()[0].performTextReplacement("250")
        fields()[1].performTextReplacement("150")
        click(app.getString(R.string.verify_and_save))
        waitUntil { rebalance.profitLimit == "250" && row(R.string.profit_limit, "250 USDT") && row(R.string.loss_limit, "150 USDT") }
    }

    /** A bot the stand-in does not give this user (another user's) fails to load: the details say the server failed, not the internet. */
    @Test
    fun aBotThatCannotBeReadShowsTheServersFailureNotNoInternet() {
        open()
        val other = backend.store.register("09120000096", "98")
        // Owned by the second user and built here, not through bot(), so its userId is not the
        // signed-in user's.
        val bot = BotRecord(
            id = backend.store.nextId(), userId = other.id, type = "smart-rebalance", base = "BTC", quote = "USDT",
            lowestPrice = "", highestPrice = "", amount = "200", levelsCount = 2, limitType = "null",
            lossLimit = null, profitLimit = null, entryPriceFilled = 0, entryPrice = null,
            settings = mapOf("asset:BTC" to "50", "asset:ETH" to "50"),
        ).also { backend.store.bots += it }
        // The details route is opened directly with the id as text, skipping my bots, which would
        // not list this bot.
        compose.runOnIdle { nav.navigate(NavRoutes.Bots.SmartRebalanceBotsDetailsNav(bot.id.toString())) }
        waitUntil { shown(app.getString(R.string.tryAgain)) }
        assertTrue(shown(app.getString(R.string.errorInProcessing)))
        assertFalse(shown(app.getString(R.string.internetError)))
    }
}

package com.cytario.wallet_history.presentation.marginWallet

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.MarginOrderRecord
import backend.MarginPositionRecord
import backend.MarginTransferRecord
import backend.MarginBonusRecord
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsProperties
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryUiAction
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryUiAction
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryViewModel
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.MarginSettlementsHistoryUiAction
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.MarginSettlementsHistoryViewModel
import backend.margin
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.wallet_history.navigation.walletHistoryGraph
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.MarginTransfersHistoryUiAction
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.MarginTransfersHistoryViewModel
import java.math.BigDecimal
import com.aminography.primecalendar.common.operators.Month
import com.aminography.primecalendar.common.operators.minus
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.util.common.ext.normalizeNumber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The margin wallet's history (its route in the wallet history graph, the app's Hilt graph, the
 * stand-in answering): the transfers tab lists the transfers between the main and the margin
 * wallet, newest first, and its direction filter narrows them; the settlements tab lists what the
 * user's closed positions settled, a profit as "+" and a loss as "-"; the fees tab lists each
 * position's retention fees and opens their detail; the bonuses tab lists the bonuses kept.
 */
@RunWith(RobolectricTestRunner::class)
class MarginWalletHistoryTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun signIn(mobile: String): Pair<MainActivity, Long> {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register(mobile, "98")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        return compose.activity to user.id
    }

    /** A transfer made now (the stand-in's clock), in seconds as the stand-in keeps it. */
    private fun transfer(userId: Long, coin: String, amount: String, toMain: Boolean, secondsAgo: Long = 0) {
        backend.store.margin.transfers += MarginTransferRecord(
            backend.store.nextId(), userId, coin, BigDecimal(amount), toMain, System.currentTimeMillis() / 1000 - secondsAgo,
        )
    }

    /** A position closed [secondsAgo] ago: bought or sold [amount] BTC at [entry] USDT, closed at [close]. */
    private fun closedPosition(userId: Long, buy: Boolean, amount: String, entry: String, close: String, secondsAgo: Long = 0) {
        val now = System.currentTimeMillis() / 1000 - secondsAgo
        val order = MarginOrderRecord(backend.store.nextId(), userId, "BTC", "USDT", buy, BigDecimal(amount), BigDecimal(entry), 5, now)
        backend.store.margin.positions += MarginPositionRecord(backend.store.nextId(), order, BigDecimal(entry), now).apply {
            status = "1"
            closePrice = BigDecimal(close)
            closedAt = now
        }
    }

    /**
     * A position opened [secondsAgo] ago, closed now when [closed]: bought [amount] BTC at 50000
     * USDT with leverage 5, so its loan is 4/5 of its value.
     */
    private fun position(userId: Long, amount: String, secondsAgo: Long, closed: Boolean, base: String = "BTC") {
        val opened = System.currentTimeMillis() / 1000 - secondsAgo
        val order = MarginOrderRecord(backend.store.nextId(), userId, base, "USDT", true, BigDecimal(amount), BigDecimal("50000"), 5, opened)
        backend.store.margin.positions += MarginPositionRecord(backend.store.nextId(), order, BigDecimal("50000"), opened).apply {
            if (closed) {
                status = "1"
                closePrice = BigDecimal("50000")
                closedAt = opened + secondsAgo
            }
        }
    }

    private fun bonus(userId: Long, amount: String, type: String, secondsAgo: Long = 0) {
        backend.store.margin.bonuses += MarginBonusRecord(backend.store.nextId(), userId, "USDT", BigDecimal(amount), type, System.currentTimeMillis() / 1000 - secondsAgo)
    }

    /** The last month, as the date sheet's "last 30 days" gives it. */
    private fun lastMonth(): SelectedRange {
        val now = PersianCalendar()
        return SelectedRange.Last30Days((now - Month(1)).toPersian().shortDateString.normalizeNumber(), now.shortDateString.normalizeNumber())
    }

    private fun showHistory(activity: MainActivity) {
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.WalletHistory.WalletHistoryDestination) {
                            walletHistoryGraph()
                        }
                        LaunchedEffect(Unit) { navController.navigate(NavRoutes.WalletHistory.MarginWalletHistory) }
                    }
                }
            }
        } }
    }

    @Test
    fun theMarginWalletsTransfersAreListed() {
        val (activity, userId) = signIn("09120000191")
        transfer(userId, "USDT", "100", toMain = false)
        transfer(userId, "BTC", "0.5", toMain = true)
        showHistory(activity)
        // Into the margin wallet is "+", back to the main wallet "-"; both made today are listed.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("- 0.5")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(hasText("+ 100")).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("(BTC)", substring = true)).fetchSemanticsNodes().size)
    }

    /** The direction filter sends the transfer type; declining it lists both again; a transfer older than the range is not listed. */
    @Test
    fun theDirectionFilterNarrowsTheTransfers() {
        val (activity, userId) = signIn("09120000192")
        transfer(userId, "BTC", "1", toMain = false)
        transfer(userId, "USDT", "30", toMain = true)
        transfer(userId, "USDT", "7", toMain = false, secondsAgo = 100L * 24 * 3600)
        val viewModel = ViewModelProvider(activity)[MarginTransfersHistoryViewModel::class.java]
        fun values() = viewModel.currentState().uiModel?.transferPagingState?.let { p -> p.items.map { it.value }.takeUnless { p.isLoading } }
        await("both transfers") { values() == listOf("30", "1") }
        viewModel.sendAction(MarginTransfersHistoryUiAction.OnSelectedFilterType(TransfersHistoryFilterType.ToMain))
        await("the transfers to the main wallet") { values() == listOf("30") }
        viewModel.sendAction(MarginTransfersHistoryUiAction.OnSelectedFilterType(TransfersHistoryFilterType.FromMain))
        await("the transfers from the main wallet") { values() == listOf("1") }
        viewModel.sendAction(MarginTransfersHistoryUiAction.OnDeclineFilters)
        await("both transfers again") { values() == listOf("30", "1") }
    }

    @Test
    fun theSettlementsTabListsTheClosedPositionsProfitAndLoss() {
        val (activity, userId) = signIn("09120000193")
        closedPosition(userId, buy = true, amount = "0.1", entry = "50000", close = "51000")
        closedPosition(userId, buy = false, amount = "0.2", entry = "50000", close = "51000")
        showHistory(activity)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Settlements")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Settlements"))[0].performClick()
        // The bought position rose: a profit of 100 USDT; the sold one a loss of 200.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("+ 100")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(hasText("- 200")).fetchSemanticsNodes().size)
        assertEquals(2, compose.onAllNodes(hasText("(BTC/USDT)")).fetchSemanticsNodes().size)
    }

    /** The date range narrows the settlements to the positions closed in it; clearing the filters lists them all again. */
    @Test
    fun theDateRangeNarrowsTheSettlements() {
        val (activity, userId) = signIn("09120000194")
        closedPosition(userId, buy = true, amount = "0.1", entry = "50000", close = "51000")
        closedPosition(userId, buy = true, amount = "0.3", entry = "50000", close = "51000", secondsAgo = 40L * 24 * 3600)
        val viewModel = ViewModelProvider(activity)[MarginSettlementsHistoryViewModel::class.java]
        fun amounts() = viewModel.currentState().uiModel?.settlementsHistoryPagingState?.let { p -> p.items.map { it.settlementAmount }.takeUnless { p.isLoading } }
        await("both settlements") { amounts() == listOf("100", "300") }
        viewModel.sendAction(MarginSettlementsHistoryUiAction.OnDateSelected(lastMonth()))
        await("the settlement of the last 30 days") { amounts() == listOf("100") }
        viewModel.sendAction(MarginSettlementsHistoryUiAction.OnAllDeclineFilters)
        await("both settlements again") { amounts() == listOf("100", "300") }
    }

    /**
     * The filter row's date sheet (HistoryDateFilterRow): the last 30 days, confirmed, lists the
     * settlement of that range only. The confirm also dismisses the sheet, so its collapse is asked
     * twice; the first must still go on to send the range. (The chip and the confirm are pressed by
     * their click action: the sheet is taller than the test's screen.)
     */
    @Test
    fun theDateSheetNarrowsTheSettlements() {
        val (activity, userId) = signIn("09120000202")
        closedPosition(userId, buy = true, amount = "0.1", entry = "50000", close = "51000")
        closedPosition(userId, buy = true, amount = "0.3", entry = "50000", close = "51000", secondsAgo = 40L * 24 * 3600)
        showHistory(activity)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Settlements")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Settlements"))[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("+ 300")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Last 90 days")).onLast().performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Last thirty days")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Last thirty days")).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodes(hasText("Confirm")).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("+ 300")).fetchSemanticsNodes().isEmpty() && compose.onAllNodes(hasText("+ 100")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * The fees tab lists each position's retention fees (0.1% of its loan a day or part of a day
     * held): the open one, held under a day, 4 USDT; the closed one, held 49 hours, 3 x 8 USDT. Its
     * copy button opens the position's commission detail, a row for each fee.
     */
    @Test
    fun theFeesTabListsThePositionsFeesAndOpensTheirDetail() {
        val (activity, userId) = signIn("09120000195")
        position(userId, amount = "0.2", secondsAgo = 49L * 3600, closed = true)
        position(userId, amount = "0.1", secondsAgo = 0, closed = false)
        showHistory(activity)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Fees")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Fees"))[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("24 USDT")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(hasText("4 USDT")).fetchSemanticsNodes().size)
        // Newest first: the closed position's row is the second.
        compose.onAllNodes(hasContentDescription("copy"))[1].performClick()
        // The sheet merges its rows into one clickable node: its rows are counted unmerged.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("8 USDT"), useUnmergedTree = true).fetchSemanticsNodes().size == 3 }
        assertEquals(3, compose.onAllNodes(hasText("Position retention fee"), useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    /** The status filter sends the loan status: in progress lists the open position only; declining it lists both again. */
    @Test
    fun theStatusFilterNarrowsTheFees() {
        val (activity, userId) = signIn("09120000196")
        position(userId, amount = "0.2", secondsAgo = 49L * 3600, closed = true)
        position(userId, amount = "0.1", secondsAgo = 0, closed = false)
        val viewModel = ViewModelProvider(activity)[MarginFeesHistoryViewModel::class.java]
        fun fees() = viewModel.currentState().uiModel?.commissionsPagingState?.let { p -> p.items.map { it.totalFee }.takeUnless { p.isLoading } }
        await("both positions' fees") { fees() == listOf("4", "24") }
        viewModel.sendAction(MarginFeesHistoryUiAction.OnSelectedStatus(MarginFeeStatus.IN_PROGRESS))
        await("the open position's fees") { fees() == listOf("4") }
        viewModel.sendAction(MarginFeesHistoryUiAction.OnSelectedStatus(MarginFeeStatus.RETURNED))
        await("the closed position's fees") { fees() == listOf("24") }
        viewModel.sendAction(MarginFeesHistoryUiAction.OnAllDeclineFilters)
        await("both positions' fees again") { fees() == listOf("4", "24") }
    }

    /** The fees tab's status filter sheet: the returned status, confirmed, lists the closed position's fees only. */
    @Test
    fun theStatusFilterSheetNarrowsTheFees() {
        val (activity, userId) = signIn("09120000201")
        position(userId, amount = "0.2", secondsAgo = 49L * 3600, closed = true)
        position(userId, amount = "0.1", secondsAgo = 0, closed = false)
        showHistory(activity)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Fees")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Fees"))[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("4 USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Filters")).onLast().performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Returned status")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Returned status")).onLast().performClick()
        compose.onNode(hasText("Confirm")).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("4 USDT")).fetchSemanticsNodes().isEmpty() && compose.onAllNodes(hasText("24 USDT")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The bonuses tab lists the bonuses kept, newest first: a charge as "+", a settlement or de-charge as "-". */
    @Test
    fun theBonusesTabListsTheBonuses() {
        val (activity, userId) = signIn("09120000197")
        bonus(userId, "50", type = "1", secondsAgo = 2L * 24 * 3600)
        bonus(userId, "20", type = "2")
        showHistory(activity)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Trade bonus")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Trade bonus"))[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("+ 50")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(hasText("- 20")).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("Charge bonus")).fetchSemanticsNodes().size)
    }

    /** The type filter sends the bonus type; a bonus older than the range is not listed; declining lists the others again. */
    @Test
    fun theTypeFilterNarrowsTheBonuses() {
        val (activity, userId) = signIn("09120000198")
        bonus(userId, "50", type = "1")
        bonus(userId, "20", type = "2")
        bonus(userId, "5", type = "0")
        bonus(userId, "70", type = "1", secondsAgo = 100L * 24 * 3600)
        val viewModel = ViewModelProvider(activity)[MarginBonusHistoryViewModel::class.java]
        fun amounts() = viewModel.currentState().uiModel?.bonusPagingState?.let { p -> p.items.map { it.amount }.takeUnless { p.isLoading } }
        await("the bonuses of the last 90 days") { amounts() == listOf("5", "20", "50") }
        viewModel.sendAction(MarginBonusHistoryUiAction.OnSelectedFilterType(BonusHistoryFilterType.Charge))
        await("the charges") { amounts() == listOf("50") }
        viewModel.sendAction(MarginBonusHistoryUiAction.OnSelectedFilterType(BonusHistoryFilterType.DeCharge))
        await("the de-charges") { amounts() == listOf("5") }
        viewModel.sendAction(MarginBonusHistoryUiAction.OnDeclineFilters)
        await("all of them again") { amounts() == listOf("5", "20", "50") }
    }

    /** The bonuses tab's type filter sheet: a type chosen and confirmed lists that type's bonuses only. */
    @Test
    fun theTypeFilterSheetNarrowsTheBonuses() {
        val (activity, userId) = signIn("09120000200")
        bonus(userId, "50", type = "1")
        bonus(userId, "5", type = "0")
        showHistory(activity)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Trade bonus")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Trade bonus"))[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("+ 50")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Filters")).onLast().performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Confirm")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("De charge bonus")).onLast().performClick()
        compose.onNode(hasText("Confirm")).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("+ 50")).fetchSemanticsNodes().isEmpty() && compose.onAllNodes(hasText("- 5")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Clicks the row's info button: the clickable without text just above the row's [amount]. */
    private fun clickInfoAbove(amount: String) {
        val amountTop = compose.onAllNodes(hasText(amount)).fetchSemanticsNodes().single().boundsInRoot.top
        val info = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { SemanticsProperties.Text !in it.config && it.boundsInRoot.top < amountTop }
            .maxBy { it.boundsInRoot.top }
        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst { it.id == info.id }
            .let { compose.onAllNodes(hasClickAction())[it].performClick() }
    }

    /** A transfer's row opens its detail: the code to copy, the direction, the amount into the margin wallet as "+". */
    @Test
    fun aTransfersRowOpensItsDetail() {
        val (activity, userId) = signIn("09120000199")
        transfer(userId, "USDT", "42", toMain = false)
        val id = backend.store.margin.transfers.last().id
        showHistory(activity)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("+ 42")).fetchSemanticsNodes().isNotEmpty() }
        clickInfoAbove("+ 42")
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("MT$id")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(hasText("Transaction code")).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("+ 42 USDT", substring = true)).fetchSemanticsNodes().size)
    }

    /** In the app's root graph, a bonus row's info button opens its detail: its type as the title, the code to copy, the charge as "+". */
    @Test
    fun aBonusRowOpensItsDetail() {
        val (_, userId) = signIn("09120000203")
        bonus(userId, "50", type = "1")
        val id = backend.store.margin.bonuses.last().id
        compose.showRootGraph(NavRoutes.WalletHistory.MarginWalletHistory)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Trade bonus")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Trade bonus"))[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("+ 50")).fetchSemanticsNodes().isNotEmpty() }
        clickInfoAbove("+ 50")
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("MB$id")).fetchSemanticsNodes().isNotEmpty() }
        // The row's type and the sheet's title.
        assertEquals(2, compose.onAllNodes(hasText("Charge bonus")).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("+ 50 USDT")).fetchSemanticsNodes().size)
    }

    /** In the app's root graph, the fees tab's market button opens the pair chooser: the tether margin market ETH/USDT lists its position's fees only. */
    @Test
    fun theMarketFilterNarrowsTheFees() {
        val (_, userId) = signIn("09120000204")
        position(userId, amount = "0.2", secondsAgo = 0, closed = false)
        position(userId, amount = "0.1", secondsAgo = 0, closed = false, base = "ETH")
        compose.showRootGraph(NavRoutes.WalletHistory.MarginWalletHistory)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Fees")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Fees"))[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("8 USDT")).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasText("4 USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Market")).onLast().performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasTestTag("marketType_TetherMarketType")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("marketType_TetherMarketType").performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("ETH/USDT") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("ETH/USDT") and hasClickAction())[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("8 USDT")).fetchSemanticsNodes().isEmpty() && compose.onAllNodes(hasText("4 USDT")).fetchSemanticsNodes().isNotEmpty() }
    }
}

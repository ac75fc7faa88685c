/*
 * Holds the smart rebalance bot details screen state as one immutable value, derives its display
 * strings once per instance from the bot, and routes tab-dependent reads to per-tab filters and
 * paging states. Because the display strings are initialised properties rather than getters, each
 * copy recomputes them from its bot. The selected tab decides which of the paired fields the
 * derived getters and withOrdersPagingState touch.
 */
package com.cytario.bot.presentation.details.smart_rebalance

import com.cytario.bot.presentation.main.BotsOrdersFilter
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals
import com.dokar.sheets.BottomSheetValue
import java.math.BigDecimal

/**
 * Implements UiModel; each state change goes through copy or withOrdersPagingState, so the
 * instance is never mutated.
 */
data class SmartRebalanceBotsDetailsUiModel(
    val sheetsStates: SheetStates,
    val openOrdersCount: Int,
    val bot: SmartRebalanceBot?,
    val finishBotDialogData: FinishBotDialogData?,
    val selectedOrdersListType: BotTabType,
    val inProgressOrdersPagingState: PagingState<BotTradeHistoryItem>,
    val inProgressOrdersFilter: BotsOrdersFilter,
    val transactionOrdersPagingState: PagingState<BotTradeHistoryItem>,
    val transactionsOrdersFilter: BotsOrdersFilter,
    val historyOrdersFilter: BotsOrdersFilter,
    val historyOrdersPagingState: PagingState<BotTradeHistoryItem>,
    val selectedOrderToShowDetails: BotTradeHistoryItem?,
    val quoteCoinSymbol: String,
    val investmentMinAmount: BigDecimal,
    val minAmountLimitString: String,
    val selectedPeriod: TripleTextSwitcherSide,
    val eachGridProfitPercentageString: String,
    val bottomSheetState: BottomSheetValue,
) : UiModel {

    /**
     * The history tab reads transactionsOrdersFilter here, not historyOrdersFilter, and both
     * getters below follow the same mapping.
     */
    val selectedOrdersFilter: BotsOrdersFilter
        get() = when (selectedOrdersListType) {
            BotTabType.OpenOrders -> inProgressOrdersFilter
            BotTabType.OrdersHistory -> transactionsOrdersFilter
        }

    /**
     * A filter counts as active when it differs, by data equality, from a freshly constructed
     * default BotsOrdersFilter.
     */
    val hasActiveFilter: Boolean
        get() = when (selectedOrdersListType) {
            BotTabType.OpenOrders -> inProgressOrdersFilter != BotsOrdersFilter()
            BotTabType.OrdersHistory -> transactionsOrdersFilter != BotsOrdersFilter()
        }

    /**
     * Gives the paging state of whichever tab is selected, pairing with withOrdersPagingState,
     * which writes into the same per-tab fields.
     */
    val ordersPagingState: PagingState<BotTradeHistoryItem>
        get() = when (selectedOrdersListType) {
            BotTabType.OpenOrders -> inProgressOrdersPagingState
            BotTabType.OrdersHistory -> transactionOrdersPagingState
        }
    /**
     * False when bot is null, since null never equals CLEARING.
     */
    val isClearing get() = bot?.active == BotActiveState.CLEARING

    // Formatted amount followed by the bot's quote coin symbol
    val investmentAmountDisplay: String = (
        bot?.amount
            ?.toPlainString()
            ?.let { (if (it.isBlank()) "---" else it).formatWithGrouping() }
            ?.truncateDecimals(ConversionUtil.parseIntSafe(bot?.quoteCoinDecimal)) ?: "---"
        ) + " " + bot?.quoteCoinSymbol.orEmpty()
    /**
     * A blank or non-numeric liveAmount makes toBigDecimalOrNull return null, so the elvis yields
     * "---"; toPlainString avoids exponent notation before grouping. Both display strings take the
     * symbol from bot, not from quoteCoinSymbol, and a null bot gives "--- " with a trailing
     * space.
     */
    val profitDisplay: String = (
        bot?.liveAmount
            ?.let { if (it.isBlank()) "---" else it }
            ?.toBigDecimalOrNull()
            ?.toPlainString()
            ?.formatWithGrouping()
            ?.truncateDecimals(ConversionUtil.parseIntSafe(bot?.quoteCoinDecimal)) ?: "---"
        ) + " " + bot?.quoteCoinSymbol.orEmpty()
    /**
     * The name shown is the bot id, and the description is its active time; both fall back to
     * empty text when no bot is loaded.
     */
    val botName = bot?.id ?: ""
    val botDescription = bot?.activeTime ?: ""

    /**
     * Precondition: openOrdersCount must be non-null when selectedTab is OpenOrders, or the !!
     * throws; for OrdersHistory the count is ignored and left unchanged.
     */
    fun withOrdersPagingState(ordersPagingState: PagingState<BotTradeHistoryItem>, selectedTab: BotTabType, openOrdersCount: Int?): SmartRebalanceBotsDetailsUiModel =
            when (selectedTab) {
                BotTabType.OpenOrders -> copy(inProgressOrdersPagingState = ordersPagingState, openOrdersCount = openOrdersCount!!)
                BotTabType.OrdersHistory -> copy(transactionOrdersPagingState = ordersPagingState)
            }

    /**
     * Written by hand, so new properties must be added here explicitly; it also prints constant
     * entries such as investmentPercentage=0.0 that this class does not hold, and leaves out the
     * derived properties.
     */
    override fun toString(): String =
        "SmartRebalanceBotsDetailsUiModel(sheetsStates=" + sheetsStates + ", openOrdersCount=" + openOrdersCount +
            ", bot=" + bot + ", finishBotDialogData=" + finishBotDialogData +
            ", selectedOrdersListType=" + selectedOrdersListType +
            ", inProgressOrdersPagingState=" + inProgressOrdersPagingState +
            ", inProgressOrdersFilter=" + inProgressOrdersFilter +
            ", transactionOrdersPagingState=" + transactionOrdersPagingState +
            ", transactionsOrdersFilter=" + transactionsOrdersFilter +
            ", historyOrdersFilter=" + historyOrdersFilter +
            ", historyOrdersPagingState=" + historyOrdersPagingState +
            ", selectedOrderToShowDetails=" + selectedOrderToShowDetails +
            ", quoteCoinSymbol=" + quoteCoinSymbol +
            ", investmentPercentage=0.0, investmentMinAmount=" + investmentMinAmount +
            ", investmentAmountServerError=null, minAmountLimitString=" + minAmountLimitString +
            ", selectedPeriod=" + selectedPeriod +
            ", marketDetails=null, eachGridProfitPercentageString=" + eachGridProfitPercentageString +
            ", eachGridProfitPercentageServerError=null, couldShowEmptinessError=false, showBotCreatedSuccessfullyDialog=false, updateBotLoading=false, bottomSheetState=" +
            bottomSheetState + ")"

    /**
     * Starting state: all five sheet states and the bottom sheet collapsed, the open orders tab
     * selected, default filters, empty paging states, a zero minimum amount and the centre period
     * side.
     */
    constructor(bot: SmartRebalanceBot? = null) : this(
        sheetsStates = SheetStates(
            BottomSheetValue.Collapsed,
            BottomSheetValue.Collapsed,
            BottomSheetValue.Collapsed,
            BottomSheetValue.Collapsed,
            BottomSheetValue.Collapsed,
        ),
        openOrdersCount = 0,
        bot = bot,
        finishBotDialogData = null,
        selectedOrdersListType = BotTabType.OpenOrders,
        inProgressOrdersPagingState = PagingState(),
        inProgressOrdersFilter = BotsOrdersFilter(),
        transactionOrdersPagingState = PagingState(),
        transactionsOrdersFilter = BotsOrdersFilter(),
        historyOrdersFilter = BotsOrdersFilter(),
        historyOrdersPagingState = PagingState(),
        selectedOrderToShowDetails = null,
        quoteCoinSymbol = "IRT",
        investmentMinAmount = BigDecimal.ZERO,
        minAmountLimitString = "",
        selectedPeriod = TripleTextSwitcherSide.Center,
        eachGridProfitPercentageString = "",
        bottomSheetState = BottomSheetValue.Collapsed,
    )
}

/*
 * Holds the screen state for one infinity grid bot's details and derives the display texts from
 * that bot. Each of the two tabs keeps its own paging state and filter. selectedOrdersListType
 * picks which pair ordersFilter, ordersPagingState and hasActiveFilters expose, and copyForTab
 * writes a new page into the matching slot. The derived values are computed once at construction,
 * so every copy recomputes them from its new fields.
 */
package com.cytario.bot.presentation.details.infinity_grid

import com.cytario.bot.presentation.main.BotsOrdersFilter
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.truncateDecimals
import com.dokar.sheets.BottomSheetValue
import java.math.BigDecimal

data class InfinityGridBotsDetailsUiModel(
    val openOrdersCount: Int,
    val bot: InfinityGridBot?,
    val finishBotDialogData: FinishBotDialogData?,
    val selectedOrderToShowDetails: BotTradeHistoryItem?,
    val selectedOrdersListType: BotTabType,
    val inProgressOrdersPagingState: PagingState<BotTradeHistoryItem>,
    val inProgressOrdersFilter: BotsOrdersFilter,
    val transactionOrdersPagingState: PagingState<BotTradeHistoryItem>,
    val transactionsOrdersFilter: BotsOrdersFilter,
    val editAdvancedSettingsSheetState: BottomSheetValue,
    val spotOrderDetailsSheetState: BottomSheetValue,
    val orderFilterSheetState: BottomSheetValue,
    val dateSelectorSheetState: BottomSheetValue,
) : UiModel {
    /**
     * A missing bot or percent shows as 0%.
     */
    val profitPercentText = (bot?.percent ?: "0") + "%"
    /**
     * Built from minPrice; with no bot the amount is "0" and the symbol is empty.
     */
    val totalProfitText =
        "${bot?.minPrice?.toPlainString()?.formatWithGrouping()?.truncateDecimals(bot?.quoteCoinScale ?: 0) ?: "0"} ${bot?.quoteCoinSymbol.orEmpty()}"
    val isClearing = bot?.active == BotActiveState.CLEARING
    /**
     * Shows --- unless entryPrice is above zero; a missing bot or entryPrice counts as zero. The
     * amount is grouped and cut to quoteCoinScale decimals, or to 0 decimals when the scale is
     * missing.
     */
    val realizedProfitText =
        if ((bot?.entryPrice ?: BigDecimal.ZERO).isGreaterThan(BigDecimal.ZERO)) "${bot?.entryPrice?.toPlainString()?.formatWithGrouping()?.truncateDecimals(bot?.quoteCoinScale ?: 0).orEmpty()} ${bot?.quoteCoinSymbol}" else "---"
    /**
     * Shown only when lossLimit is non-blank text, otherwise ---. The unit is % for
     * BotLimitType.PERCENT and the quote symbol for any other limit type, including a missing one.
     */
    val priceText =
        if (bot?.lossLimit.isNonBlankText()) "${bot?.lossLimit?.formatWithGrouping()?.truncateDecimals(bot?.quoteCoinScale ?: 0)} ${if (bot?.limitType != BotLimitType.PERCENT) bot?.quoteCoinSymbol else "%"}" else "---"
    /**
     * Unlike the other amounts, this one is grouped but not truncated to the coin scale.
     */
    val feeText = "${bot?.amount?.toPlainString()?.formatWithGrouping().orEmpty()} ${bot?.quoteCoinSymbol.orEmpty()}"

    val botCode = bot?.id.orEmpty()
    val botName = bot?.activeTime.orEmpty()
    /**
     * These whens cover both tab types with no else branch, so a new BotTabType value will not
     * compile until each of them handles it.
     */
    val ordersFilter = when (selectedOrdersListType) {
        BotTabType.OpenOrders -> inProgressOrdersFilter
        BotTabType.OrdersHistory -> transactionsOrdersFilter
    }
    val ordersPagingState = when (selectedOrdersListType) {
        BotTabType.OpenOrders -> inProgressOrdersPagingState
        BotTabType.OrdersHistory -> transactionOrdersPagingState
    }

    /**
     * A filter counts as active when it is not equal to a freshly built default BotsOrdersFilter.
     */
    val hasActiveFilters = when (selectedOrdersListType) {
        BotTabType.OpenOrders -> inProgressOrdersFilter != BotsOrdersFilter()
        BotTabType.OrdersHistory -> transactionsOrdersFilter != BotsOrdersFilter()
    }

    /**
     * Starting state: open orders tab, empty paging, default filters, zero open orders and every
     * sheet collapsed. The bot may be passed in or left null.
     */
    constructor(bot: InfinityGridBot? = null) : this(
        openOrdersCount = 0,
        bot = bot,
        finishBotDialogData = null,
        selectedOrderToShowDetails = null,
        selectedOrdersListType = BotTabType.OpenOrders,
        inProgressOrdersPagingState = PagingState(),
        inProgressOrdersFilter = BotsOrdersFilter(),
        transactionOrdersPagingState = PagingState(),
        transactionsOrdersFilter = BotsOrdersFilter(),
        editAdvancedSettingsSheetState = BottomSheetValue.Collapsed,
        spotOrderDetailsSheetState = BottomSheetValue.Collapsed,
        orderFilterSheetState = BottomSheetValue.Collapsed,
        dateSelectorSheetState = BottomSheetValue.Collapsed,
    )

    /**
     * For OpenOrders, integer becomes openOrdersCount, or 0 when it is null, so a page with
     * integer 7 sets the count to 7. For OrdersHistory, integer is ignored and the count keeps its
     * old value.
     */
    fun copyForTab(
        ordersPagingState: PagingState<BotTradeHistoryItem>,
        selectedTab: BotTabType,
        integer: Int?
    ): InfinityGridBotsDetailsUiModel {
        return when (selectedTab) {
            BotTabType.OpenOrders -> copy(
                inProgressOrdersPagingState = ordersPagingState,
                openOrdersCount = integer ?: 0
            )
            BotTabType.OrdersHistory -> copy(
                transactionOrdersPagingState = ordersPagingState,
            )
        }
    }
}

package com.cytario.bot.presentation.details.spot_grid

import com.cytario.bot.presentation.main.BotsOrdersFilter
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.truncateDecimals
import com.dokar.sheets.BottomSheetValue
import java.math.BigDecimal

/**
 * A data class that represents the UI model for the details screen .
 *
 * @property openOrdersCount The number of open orders for the bot.
 * @property bot The spot grid bot that is being displayed on the screen.
 * @property finishBotDialogData The data for the finish bot dialog.
 * @property selectedOrdersListType The type of orders list that is selected.
 * @property inProgressOrdersPagingState The paging state for InProgress Open orders.
 * @property inProgressOrdersFilter The filter for InProgress Open orders.
 * @property selectedOrderToShowDetails The order that the user has selected to view the details of.
 * @property transactionOrdersPagingState Order transaction tab paging state.
 * @property editAdvancedSettingsSheetState The state of the bottom sheet for editing advanced settings.
 * @property spotOrderDetailsSheetState The state of the bottom sheet for displaying order details.
 * @property transactionsOrdersFilter The filter for order transaction tab.
 * @property ordersPagingState The paging state of selected section.
 * @property ordersFilter The filter of selected section.
 * @property hasActiveFilter When there is an active filter.
 * @property profit The total profit of the bot.
 * @property takeProfitText The take profit limit of the bot.
 * @property stopLossText The stop loss limit of the bot.
 * @property investment The investment amount for the bot.
 * @property symbol The symbol for the bot.
 * @property priceRange The price range for the bot.
 * @property uuid The UUID of the bot.
 * @property note The note for the bot.
 * @constructor The main constructor of the class.
 */
data class SpotGridBotsDetailsUiModel(
    val openOrdersCount: Int? = 0,
    val bot: SpotGridBot? = null,
    val finishBotDialogData: FinishBotDialogData? = null,

    val selectedOrdersListType: BotTabType = BotTabType.OpenOrders,

    val inProgressOrdersPagingState: PagingState<BotTradeHistoryItem> = PagingState(),
    val inProgressOrdersFilter: BotsOrdersFilter = BotsOrdersFilter(),

    val selectedOrderToShowDetails: BotTradeHistoryItem? = null,

    val transactionOrdersPagingState: PagingState<BotTradeHistoryItem> = PagingState(),
    val transactionsOrdersFilter: BotsOrdersFilter = BotsOrdersFilter(),

    val historyOrdersFilter: BotsOrdersFilter = BotsOrdersFilter(),
    val historyOrdersPagingState: PagingState<BotTradeHistoryItem> = PagingState(),

    val editAdvancedSettingsSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val spotOrderDetailsSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val orderFilterSheetState: BottomSheetValue = BottomSheetValue.Collapsed,

    val dateSelectorSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
) : UiModel {

    /**
     * Stores a freshly loaded page into the paging state of the given tab. Only the open-orders
     * tab also takes the count, and it throws if integer is null for that tab; for the history tab
     * integer is ignored.
     */
    fun copyForTab(
        ordersPagingState: PagingState<BotTradeHistoryItem>,
        selectedTab: BotTabType,
        integer: Int?,
    ): SpotGridBotsDetailsUiModel =
        when (selectedTab) {
            BotTabType.OpenOrders -> this.copy(openOrdersCount = integer!!, inProgressOrdersPagingState = ordersPagingState)
            BotTabType.OrdersHistory -> this.copy(transactionOrdersPagingState = ordersPagingState)
        }

    /**
     * Computed once at construction, so it follows selectedOrdersListType and the filters of this
     * instance only; a copy recomputes it.
     */
    val ordersFilter: BotsOrdersFilter =
        when (selectedOrdersListType) {
            BotTabType.OpenOrders -> inProgressOrdersFilter
            BotTabType.OrdersHistory -> transactionsOrdersFilter
        }

    /**
     * A filter counts as active whenever it differs from a default BotsOrdersFilter, so any field
     * changed from its default, even one later set back by hand to the same value, is judged by
     * equality alone.
     */
    val hasActiveFilter: Boolean =
        when (selectedOrdersListType) {
            BotTabType.OpenOrders -> inProgressOrdersFilter != BotsOrdersFilter()
            BotTabType.OrdersHistory ->
                transactionsOrdersFilter != BotsOrdersFilter()
        }

    /**
     * The history tab reads transactionOrdersPagingState, not historyOrdersPagingState, matching
     * what copyForTab writes for that tab.
     */
    val ordersPagingState: PagingState<BotTradeHistoryItem> =
        when (selectedOrdersListType) {
            BotTabType.OpenOrders -> inProgressOrdersPagingState
            BotTabType.OrdersHistory -> transactionOrdersPagingState
        }

    val isClearing = bot?.activeState == BotActiveState.CLEARING

    /**
     * Shows "---" when entryPrice is null, zero or negative; otherwise the grouped, truncated
     * price followed by the quote coin symbol.
     */
    val profit =
        if ((bot?.entryPrice ?: BigDecimal.ZERO).isGreaterThan(BigDecimal.ZERO)) {
            "${
                bot?.entryPrice?.toPlainString()?.formatWithGrouping()?.truncateDecimals(bot.quoteCoinScale ?: 0).orEmpty()
            } ${bot?.quoteCoinSymbol}"
        } else {
            "---"
        }

    /**
     * Built from profitLimit, and stopLossText below from lossLimit (the two were crossed: each
     * showed the other limit; mended); the suffix is "%" for a percent limit and the quote coin
     * symbol otherwise.
     */
    val takeProfitText =
        if (bot?.profitLimit.isNonBlankText()) {
            (
                "${
                    bot?.profitLimit?.formatWithGrouping()?.truncateDecimals(bot.quoteCoinScale ?: 0).orEmpty()
                }${if (bot?.limitType == BotLimitType.PERCENT) "%" else " ${bot?.quoteCoinSymbol}"}"
                )
        } else {
            "---"
        }

    val stopLossText =
        if (bot?.lossLimit.isNonBlankText()) {
            (
                "${
                    bot?.lossLimit?.formatWithGrouping()?.truncateDecimals(bot.quoteCoinScale ?: 0).orEmpty()
                }${if (bot?.limitType == BotLimitType.PERCENT) "%" else " ${bot?.quoteCoinSymbol}"}"
                )
        } else {
            "---"
        }

    /**
     * Without a bot the amount and the symbol are empty.
     * Truncation runs before grouping here, the reverse of profit.
     */
    val investment =
        "${
            bot?.amount?.toPlainString()?.truncateDecimals(bot.quoteCoinScale ?: 0)?.formatWithGrouping().orEmpty()
        } ${bot?.quoteCoinSymbol.orEmpty()}"

    val symbol = bot?.levelsCount ?: ""

    /**
     * A null bound is interpolated as the text "null", so without a bot this reads "null - null
     * null".
     */
    val priceRange =
        "${
            bot?.lowestPrice?.toPlainString()?.truncateDecimals(bot.quoteCoinScale ?: 0)?.formatWithGrouping()
        } - ${bot?.highestPrice?.toPlainString()?.truncateDecimals(bot.quoteCoinScale ?: 0)?.formatWithGrouping()} ${bot?.quoteCoinSymbol}"

    val uuid = bot?.id ?: ""
    val note = bot?.activeTime ?: ""
}

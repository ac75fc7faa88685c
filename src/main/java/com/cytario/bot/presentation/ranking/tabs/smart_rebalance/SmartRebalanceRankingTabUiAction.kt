/*
 * Actions handled by the smart rebalance ranking tab view model: loading the next page of
 * profitable bots, a full reset and reload, opening a prefilled create screen, and changing the
 * market, sort or rating filters. Each filter change clears paging and loads again from the first
 * page.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType

sealed interface SmartRebalanceRankingTabUiAction : UiAction {
    /**
     * Requests the page at pagingState.nextKey with the current filters and appends the results to
     * the items already shown.
     */
    data object GetRatingBots : SmartRebalanceRankingTabUiAction
    /**
     * Replaces the whole model with defaults, dropping every filter, then loads again.
     */
    data object Refresh : SmartRebalanceRankingTabUiAction

    /**
     * The id of the bot the create form is filled from.
     */
    data class CopyBot(val profitableBotId: Long? = null) : SmartRebalanceRankingTabUiAction

    /**
     * A null market drops the base and quote symbols from the request.
     */
    data class SetMarketFilter(val selectedMarket: MarketListItem? = null) :
        SmartRebalanceRankingTabUiAction

    data class SetRankingFilterType(val selectedRankingFilterType: RatingBotsSortType?=null) :
        SmartRebalanceRankingTabUiAction

    data class SetRatingBotsFilter(
        val selectedRatingBotsActiveTimeFilterType: RatingBotActiveTimeFilterType,
        val selectedRatingBotsProfitFilterType: RatingBotsProfitFilterType
    ) :
        SmartRebalanceRankingTabUiAction

    /**
     * Sets both rating filters back to ALL_BOTS and reloads from the first page.
     */
    data object DeclineRatingBotsFilter : SmartRebalanceRankingTabUiAction
}

/*
 * Lists every event the infinity grid ranking tab can send to its view model: choosing a sort, a
 * market or the active-time and profit filters, clearing those filters, loading or refreshing the
 * ranked bots, and copying a bot. Nullable fields let a choice be cleared.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType

sealed interface InfinityGridRankingTabUiAction : UiAction {
    /**
     * A null sort type makes the request fall back to copy-count order.
     */
    data class SetRankingFilterType(val selectedRankingFilterType: RatingBotsSortType?) : InfinityGridRankingTabUiAction
    /**
     * Both filters are set together in one action, so only one fetch follows.
     */
    data class SetRatingBotsFilter(val selectedRatingBotsActiveTimeFilterType: RatingBotActiveTimeFilterType,val selectedRatingBotsProfitFilterType: RatingBotsProfitFilterType,) : InfinityGridRankingTabUiAction
    data object DeclineRatingBotsFilter : InfinityGridRankingTabUiAction
    data object GetRatingBots : InfinityGridRankingTabUiAction
    data object Refresh : InfinityGridRankingTabUiAction
    /**
     * Null means no market, so no base or quote coin symbol is sent with the request.
     */
    data class SetMarketFilter(val selectedMarket: MarketListItem?) : InfinityGridRankingTabUiAction
    /**
     * The bot id the create form is filled from.
     */
    data class CopyBot(val profitableBotId: String?) : InfinityGridRankingTabUiAction
}

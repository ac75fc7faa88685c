/*
 * Lists the actions the spot grid ranking view model handles: loading or refreshing the bot list,
 * copying a bot, and changing or clearing the filters.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType

sealed interface SpotGridRankingTabUiAction : UiAction {
    data object Refresh : SpotGridRankingTabUiAction
    data object GetRatingBots : SpotGridRankingTabUiAction
    /**
     * Leads to navigation to the spot grid bot creation route with this id.
     */
    data class CopyBot(val profitableBotId: String) : SpotGridRankingTabUiAction
    /**
     * A null market means the query sends no base or quote coin symbols.
     */
    data class SetMarketFilter(val selectedMarket: MarketListItem?) : SpotGridRankingTabUiAction
    /**
     * A null sort falls back to SORT_BY_COPY_COUNT when the query is built.
     */
    data class SetRankingFilterType(val selectedRankingFilterType: RatingBotsSortType?) :
        SpotGridRankingTabUiAction

    data class SetRatingBotsFilter(
        val selectedRatingBotsActiveTimeFilterType: RatingBotActiveTimeFilterType,
        val selectedRatingBotsProfitFilterType: RatingBotsProfitFilterType,
    ) : SpotGridRankingTabUiAction

    /**
     * Resets both rating filters to ALL_BOTS and reloads from a fresh page.
     */
    data object DeclineRatingBotsFilter : SpotGridRankingTabUiAction
}

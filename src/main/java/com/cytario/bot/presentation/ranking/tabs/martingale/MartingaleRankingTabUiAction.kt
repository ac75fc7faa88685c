/*
 * Lists every action the martingale ranking tab can send. Because the interface is sealed, a when
 * over these actions can be checked for completeness. The data objects carry no payload, while the
 * data classes carry the chosen filters, market, sort type or bot id.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType

sealed interface MartingaleRankingTabUiAction : UiAction {
    data class SetRatingBotsFilter(
        val selectedRatingBotsActiveTimeFilterType: RatingBotActiveTimeFilterType,
        val selectedRatingBotsProfitFilterType: RatingBotsProfitFilterType
    ) : MartingaleRankingTabUiAction

    data object DeclineRatingBotsFilter : MartingaleRankingTabUiAction

    data class SetMarketFilter(val selectedMarket: MarketListItem?) : MartingaleRankingTabUiAction

    data class SetRankingFilterType(val selectedRankingFilterType: RatingBotsSortType?) : MartingaleRankingTabUiAction

    data object GetRatingBots: MartingaleRankingTabUiAction

    data object Refresh : MartingaleRankingTabUiAction

    /**
     * The id defaults to null, so CopyBot() can be built without one.
     */
    data class CopyBot(val profitableBotId: Long? = null) : MartingaleRankingTabUiAction
}

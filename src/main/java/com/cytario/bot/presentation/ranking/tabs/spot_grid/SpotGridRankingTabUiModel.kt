package com.cytario.bot.presentation.ranking.tabs.spot_grid

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot

/**
 * Holds the spot grid ranking tab's screen state: the accumulated paged list of profitable bots,
 * the market, sort, active-time and profit selections that feed each query, and the last update
 * time taken from the response. These defaults (ROI sort, ALL_BOTS filters, empty paging) are also
 * exactly what Refresh restores.
 */
data class SpotGridRankingTabUiModel(
    val pagingState: PagingState<ProfitableBot> = PagingState(),
    val selectedMarket: MarketListItem? = null,
    val selectedRankingTypeFilter: RatingBotsSortType? = RatingBotsSortType.SORT_BY_ROI_VALUE,
    val selectedRatingBotsActiveTimeFilterType: RatingBotActiveTimeFilterType = RatingBotActiveTimeFilterType.ALL_BOTS,
    val selectedRatingBotsProfitFilterType: RatingBotsProfitFilterType = RatingBotsProfitFilterType.ALL_BOTS,
    val updateDataTime: String? = null,
) : UiModel

/*
 * Holds the tab's state: the pages of profitable bots loaded so far, and the market, sort and
 * filters that the next request is built from. The defaults here are also what Refresh resets to.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType

/**
 * A fresh instance sorts by ROI, has every filter at ALL_BOTS and has no market. Any filter change
 * in the view model replaces pagingState with an empty one.
 */
data class InfinityGridRankingTabUiModel(
    val pagingState: PagingState<ProfitableBot> = PagingState(),
    val selectedMarket: MarketListItem? = null,
    val selectedRankingTypeFilter: RatingBotsSortType? = RatingBotsSortType.SORT_BY_ROI_VALUE,
    val selectedRatingBotsActiveTimeFilterType: RatingBotActiveTimeFilterType = RatingBotActiveTimeFilterType.ALL_BOTS,
    val selectedRatingBotsProfitFilterType: RatingBotsProfitFilterType = RatingBotsProfitFilterType.ALL_BOTS,
    val updateDataTime : String? = null,
) : UiModel

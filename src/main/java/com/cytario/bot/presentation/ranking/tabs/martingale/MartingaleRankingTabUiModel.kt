/*
 * Holds the martingale ranking tab's screen state as an immutable data class: the paged bots plus
 * the current market, sort and filter choices, which are changed by copying.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType

data class MartingaleRankingTabUiModel(
    val pagingState: PagingState<ProfitableBot> = PagingState(),
    val selectedMarket: MarketListItem? = null,
    val selectedRankingTypeFilter: RatingBotsSortType? = RatingBotsSortType.SORT_BY_ROI_VALUE,
    val selectedRatingBotsActiveTimeFilterType: RatingBotActiveTimeFilterType = RatingBotActiveTimeFilterType.ALL_BOTS,
    val selectedRatingBotsProfitFilterType: RatingBotsProfitFilterType = RatingBotsProfitFilterType.ALL_BOTS,
    val updateDataTime: String? = null
) : UiModel

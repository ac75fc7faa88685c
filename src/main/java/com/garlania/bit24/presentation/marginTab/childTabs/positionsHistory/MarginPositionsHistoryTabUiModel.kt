/*
 * Holds the immutable state of the positions history tab: the paged positions, the active side,
 * status, date and market filters, and a position count. The defaults describe the view before any
 * filter is chosen.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus

/**
 * Defaults are side ALL, status ALL, a range from createLast90DaysRange and no market. The
 * positionsCount string stays null until it is set.
 */
data class MarginPositionsHistoryTabUiModel(
    val paging: PagingState<MarginPosition> = PagingState(),
    val selectedSide: MarginOrderSide = MarginOrderSide.ALL,
    val selectedDate: SelectedRange = createLast90DaysRange(),
    val selectedStatus: MarginPositionStatus = MarginPositionStatus.ALL,
    val positionsCount: String? = null,
    val selectedMarket: MarketListItem? = null
) : UiModel

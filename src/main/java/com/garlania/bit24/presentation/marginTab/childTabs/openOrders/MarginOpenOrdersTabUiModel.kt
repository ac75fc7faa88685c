package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.dokar.sheets.BottomSheetValue

/**
 * UI Model for the Margin Open Orders Tab.
 */
data class MarginOpenOrdersTabUiModel(

    /**
     * Pagination state for the list.
     */
    val paging: PagingState<MarginOrder> = PagingState(),

    /**
     * Currently selected order side filter.
     */
    val selectedSide: MarginOrderSide = MarginOrderSide.ALL,

    /**
     * Id of the order whose history was tapped.
     */
    val selectedOrderId: String? = null,

    /**
     * Open orders count text.
     */
    val openOrdersCount: String? = null,

    /**
     * Order selected for cancellation.
     */
    val selectedOrderToCancel: MarginOrder? = null,

    /**
     * Whether the cancel order dialog is visible.
     */
    val showCancelOrderDialog: Boolean = false,

    /**
     * Cancel button ViewState.
     */
    val cancelButtonViewState: ViewState = ViewState.Content,

    /**
     * Cancel All button ViewState.
     */
    val cancelAllButtonViewState: ViewState = ViewState.Disabled,

    /**
     * Currently selected market.
     */
    val selectedMarket: MarketListItem? = null,

    /**
     * Currently selected margin order.
     */
    val selectedMarginOrder: MarginOrder? = null,

    /**
     * State of the limits bottom sheet.
     */
    val limitsSheetState: BottomSheetValue = BottomSheetValue.Collapsed,

    ) : UiModel

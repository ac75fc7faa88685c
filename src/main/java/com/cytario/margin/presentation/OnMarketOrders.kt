package com.cytario.margin.presentation

import com.cytario.core.ui.component.ViewState
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder

// Helper to handle market orders
private suspend fun MarginTradeViewModel.onMarketOrders(orders: List<MarginOrder>) =
    updateUiModel(
        currentModel.copy(
            orders = if (orders.none()) ViewState.Empty else ViewState.Content,
            historicalOrders = orders,
        )
    )

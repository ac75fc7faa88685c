package com.cytario.margin.presentation

import com.cytario.core.ui.component.ViewState
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition

// Helper to handle market positions
private suspend fun MarginTradeViewModel.onMarketPositions(positions: List<MarginPosition>) =
    updateUiModel(
        currentModel.copy(
            positions = if (positions.none()) ViewState.Empty else ViewState.Content,
            historicalPositions = positions,
        )
    )

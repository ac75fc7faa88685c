/*
 * Holds the spot main tab's selected child tab and its open-orders count.
 */
package com.garlania.bit24.presentation.spotTab

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab

data class SpotMainTabUiModel(
    val selectedOrderTypeTab: SpotTradeTab,
    val openOrdersCount: Int,
) : UiModel

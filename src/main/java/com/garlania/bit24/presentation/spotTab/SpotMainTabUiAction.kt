/*
 * Actions the spot main tab view model handles: choosing a child tab, lowering the open-orders
 * count, and storing a count reported as text.
 */
package com.garlania.bit24.presentation.spotTab

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab

sealed interface SpotMainTabUiAction: UiAction {

    data class OnOrderTypeTabClicked(val tab: SpotTradeTab) : SpotMainTabUiAction

    data object UpdateOpenOrdersCount : SpotMainTabUiAction

    data class OnOpenOrdersCountReceived(val count: String) : SpotMainTabUiAction
}

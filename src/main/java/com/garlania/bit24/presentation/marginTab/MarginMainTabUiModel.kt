/*
 * An immutable snapshot of the margin screen that holds the selected order-type tab and the count
 * shown for each tab.
 */
package com.garlania.bit24.presentation.marginTab

import com.cytario.core.ui.viewmodel.UiModel
import com.garlania.bit24.presentation.marginTab.model.MarginTab

data class MarginMainTabUiModel(
    val selectedOrderTypeTab: MarginTab,
    val openOrdersCount: Int,
    val ordersCount: Int,
    val positionsCount: Int,
    val positionsHistoryCount: Int,
) : UiModel

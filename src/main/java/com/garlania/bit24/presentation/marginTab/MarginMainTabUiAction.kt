/*
 * Lists every action the margin tab's view model accepts: a tab click carrying the chosen
 * MarginTab, counts reported per child tab as nullable strings, and payload-free requests to
 * refresh a count.
 */
package com.garlania.bit24.presentation.marginTab

import com.cytario.core.ui.viewmodel.UiAction
import com.garlania.bit24.presentation.marginTab.model.MarginTab

sealed interface MarginMainTabUiAction : UiAction {
    /**
     * Dispatched through the mapper's onOrderTypeTabClicked from the tab row in MarginMainTab.
     */
    data class OnOrderTypeTabClicked(val tab: MarginTab) : MarginMainTabUiAction
    
    /** به‌روزرسانی تعداد رکوردهای یک تب خاص */
    data class OnPositionsCountReceived(val count: String?) : MarginMainTabUiAction
    data class OnPositionsHistoryCountReceived(val count: String?) : MarginMainTabUiAction
    data class OnOpenOrdersCountReceived(val count: String?) : MarginMainTabUiAction
    data class OnOrdersHistoryCountReceived(val count: String?) : MarginMainTabUiAction

    /** درخواست به‌روزرسانی تعداد رکوردهای یک تب خاص */
    data object UpdatePositionsCount : MarginMainTabUiAction
    data object UpdatePositionsHistoryCount : MarginMainTabUiAction
    /**
     * Sent by MarginMainTab when the order history tab reports a cancelled order.
     */
    data object UpdateOpenOrdersCount : MarginMainTabUiAction
    data object UpdateOrdersHistoryCount : MarginMainTabUiAction
}

/*
 * Adapts sheet and tab events into profile actions that are passed to one callback.
 */
package com.cytario.user.presentation.profile

import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.dokar.sheets.BottomSheetValue

class ProfileSheetCallback(
    private val callback: (ProfileScreenUiActions) -> Unit
) : (BottomSheetValue) -> Boolean {
    override fun invoke(state: BottomSheetValue): Boolean {
        // Only a move to Collapsed sends CancelLogOut; other states send nothing, and every state
        // returns true.
        if (state == BottomSheetValue.Collapsed) callback(ProfileScreenUiActions.CancelLogOut)
        return true
    }
}

class OrderTypeTabClickCallback(
    private val callback: (ProfileScreenUiActions) -> Unit
) : (OrdersHistoryTab) -> Unit {
    override fun invoke(tabType: OrdersHistoryTab) {
        // Hides the order-type sheet first and then reports the chosen tab, so the callback sees
        // these two actions in this order.
        callback(ProfileScreenUiActions.HideOrderTypeSheet)
        callback(ProfileScreenUiActions.OnOrderTypeSheetTabClicked(tabType))
    }
}

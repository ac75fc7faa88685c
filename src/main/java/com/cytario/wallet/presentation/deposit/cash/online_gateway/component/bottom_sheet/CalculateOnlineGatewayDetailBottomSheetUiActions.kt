/*
 * Defines the closed set of actions this payment-detail sheet sends to its view model: setting
 * params, handling payment and closing the sheet.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CalculateOnlineGatewayDetailBottomSheetUiActions : UiAction {
    data object SetParams : CalculateOnlineGatewayDetailBottomSheetUiActions
    data object HandlePayment : CalculateOnlineGatewayDetailBottomSheetUiActions
    data object CloseSheet : CalculateOnlineGatewayDetailBottomSheetUiActions
}

/*
 * Holds the sheet's display data: the button's view state plus three strings, a computed total and
 * the two amounts it sums.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class CalculateOnlineGatewayDetailBottomSheetUiModel(
    val buttonViewState:ViewState,
    val calculationDetail:String,
    val requestedAmount:String,
    val wage:String,
): UiModel

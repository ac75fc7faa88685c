/*
 * Defines the only action the commission detail sheet sends to its view model, carrying the margin
 * order id.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CommissionDetailSheetUiAction : UiAction {

    data class GetPositionCommissionsDetail(val marginOrderId: String) :
        CommissionDetailSheetUiAction
}

/*
 * Lists the two actions the settlement sheet handles: loading the checkout times and closing the
 * sheet.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle

import com.cytario.core.ui.viewmodel.UiAction

sealed interface HowToSettleBottomSheetUiActions : UiAction {
    data object GetCheckoutTimes : HowToSettleBottomSheetUiActions
    data object CloseSheet : HowToSettleBottomSheetUiActions
}

/*
 * Holds the sheet's display state. The amounts arrive as ready-formatted strings, and
 * buttonViewState drives the confirm button.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class ConfirmWithdrawDetailBottomSheetUiModel(
    val buttonViewState: ViewState,
    val paymentAmount: String,
    val paymentFee: String,
    val finalAmount: String,
    val needPassword : Boolean,
) : UiModel

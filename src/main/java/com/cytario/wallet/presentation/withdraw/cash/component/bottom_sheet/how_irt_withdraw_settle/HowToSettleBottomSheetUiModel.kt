/*
 * Holds the sheet's checkout times as an HTML string, empty until loaded.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle

import com.cytario.core.ui.viewmodel.UiModel

data class HowToSettleBottomSheetUiModel(
    val checkoutTimes: String
) : UiModel

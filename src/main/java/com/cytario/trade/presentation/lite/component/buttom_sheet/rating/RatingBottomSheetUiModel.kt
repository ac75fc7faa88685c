/*
 * Holds the sheet state: the chosen rate, where 0 hides the comment field, the comment text and
 * the send-button state.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class RatingBottomSheetUiModel(
    val rateButtonState: ViewState,
    val comment: String,
    val selectedRate: Int,
) : UiModel

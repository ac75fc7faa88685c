/*
 * Lists the four inputs the rating sheet emits: a chosen rate, comment text, sending feedback and
 * opting out.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating

import com.cytario.core.ui.viewmodel.UiAction

interface RatingBottomSheetUiActions : UiAction {
    data class SetRate(val rate: Int) : RatingBottomSheetUiActions
    data class SetComment(val comment: String) : RatingBottomSheetUiActions
    data object SendFeedback : RatingBottomSheetUiActions
    data object DoNotShowAgain : RatingBottomSheetUiActions
}

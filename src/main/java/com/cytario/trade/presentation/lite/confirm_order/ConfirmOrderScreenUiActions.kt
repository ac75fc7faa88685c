/*
 * Lists the two taps the confirm sheet reports to its view model: close and confirm.
 */
package com.cytario.trade.presentation.lite.confirm_order

import com.cytario.core.ui.viewmodel.UiAction

sealed interface ConfirmOrderScreenUiActions : UiAction {
    data object OnCloseClicked : ConfirmOrderScreenUiActions

    data object OnConfirmClicked : ConfirmOrderScreenUiActions
}

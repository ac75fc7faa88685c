/*
 * Actions the consent sheet sends to toggle its checkbox, confirm, and load or save the user
 * config.
 */
package com.cytario.margin.core.consentSheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface ConsentSheetUiAction: UiAction {
    data object OnToggleCheckbox : ConsentSheetUiAction
    data object OnConfirmClicked : ConsentSheetUiAction
    data object GetUserConfig : ConsentSheetUiAction
    data object SetUserConfig : ConsentSheetUiAction
}

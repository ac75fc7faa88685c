package com.cytario.authorization.presentation.update_authorization_info

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// mode 0 and 1: target is a FocusManager; otherwise target is the view model
fun UpdateAuthorizationInfoActionHandler(
    target: Any,
    mode: Int,
): (Any?) -> Unit = { data ->
    when (mode) {
        // Modes 0 and 1 ignore data and only move focus down; passing a target of the wrong type
        // for the mode throws a ClassCastException, as does non-String data in the other modes.
        0, 1 -> (target as FocusManager).moveFocus(FocusDirection.Down)
        else -> (target as UpdateAuthorizationInfoScreenViewModel).sendAction(
            UpdateAuthorizationInfoScreenUiActions.SetBirthDate(data as String)
        )
    }
}

package com.cytario.authorization.presentation.manual_authorization

import com.cytario.core.ui.viewmodel.UiAction

/**
 * Actions the screen sends to its view model through sendAction.
 */
sealed class EvroVexScreenUiActions : UiAction {
    object GoToSendTicket : EvroVexScreenUiActions()
    object CollapseSupportSheet : EvroVexScreenUiActions()
    object GoToOnlineChat : EvroVexScreenUiActions()
}

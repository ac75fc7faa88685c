/*
 * Actions the invite-details screen sends to its ViewModel: going back, or selecting a given tab.
 */
package com.cytario.invite_friends.presentation.inviteDetails

import com.cytario.core.ui.viewmodel.UiAction

sealed class InviteDetailsScreenUiActions : UiAction {
    data object GoBack : InviteDetailsScreenUiActions()
    data class SetSelectedTab(val tab: InviteDetailsTab) : InviteDetailsScreenUiActions()
}

/*
 * Lists every intent and event the invite-friends view model handles. Because the class is sealed,
 * the view model's when over it covers each case by type, so adding an action needs a matching
 * branch there.
 */
package com.cytario.invite_friends.presentation

import com.cytario.core.ui.viewmodel.UiAction

sealed class InviteFriendsScreenUiAction: UiAction {
    data object GetReferralInfo : InviteFriendsScreenUiAction()

    data object ExpandInviteFriendsSheet : InviteFriendsScreenUiAction()

    data object CollapseInviteFriendsSheet : InviteFriendsScreenUiAction()

    data object ExpandCreateNewInviteCodeSheet : InviteFriendsScreenUiAction()

    data object CollapseCreateNewInviteCodeSheet : InviteFriendsScreenUiAction()

    data object GoBack : InviteFriendsScreenUiAction()

    /**
     * The URL is passed on unchanged in an open-url loose state.
     */
    data class OpenUrlInBrowser(val url: String) : InviteFriendsScreenUiAction()

    data class CopyInviteCode(val code: String) : InviteFriendsScreenUiAction()

    data object NavigateToInviteDetails : InviteFriendsScreenUiAction()

    /**
     * Sent after a code is created, and only when its message is not blank.
     */
    data class ShowCreateCodeSuccess(val message:String) : InviteFriendsScreenUiAction()
}

/*
 * Starting state for the invite-details screen: both tabs, MyFriends first, with MyInviteCodes
 * selected, so the screen opens on the invite-code tab.
 */
package com.cytario.invite_friends.presentation.inviteDetails

import com.cytario.core.ui.viewmodel.StickyState

import kotlinx.collections.immutable.persistentListOf

val initialUiState = StickyState.Success(
    InviteDetailsScreenUiModel(
        tabs = persistentListOf(
            InviteDetailsTab.MyFriends,
            InviteDetailsTab.MyInviteCodes
        ),
        selectedTab = InviteDetailsTab.MyInviteCodes
    )
)

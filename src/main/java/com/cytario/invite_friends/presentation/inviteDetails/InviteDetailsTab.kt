/*
 * Tabs of the invite-details screen, each carrying the string resource shown as its title.
 */
package com.cytario.invite_friends.presentation.inviteDetails

import ir.myter.bit24.R

sealed class InviteDetailsTab(val titleRes: Int) {
    data object MyFriends : InviteDetailsTab(R.string.myFriends)
    data object MyInviteCodes : InviteDetailsTab(R.string.myInviteCodes)
}

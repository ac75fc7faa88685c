/*
 * Actions the friends tab sends its view model: load friends or the main referral, expand or
 * collapse the invite sheet, and copy given text.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import com.cytario.core.ui.viewmodel.UiAction

internal sealed interface MyFriendsTabUiActions : UiAction{
    data object GetMyFriends: MyFriendsTabUiActions
    data object GetMainReferral: MyFriendsTabUiActions
    data object ExpandInviteFriendsSheet: MyFriendsTabUiActions
    data object CollapseInviteFriendsSheet: MyFriendsTabUiActions
    data class CopyText(val text: String): MyFriendsTabUiActions
}

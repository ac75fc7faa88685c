package com.cytario.invite_friends.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.invite_friends.presentation.InviteFriendsScreen
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreen

/**
 * The invite friends screens of the root graph (the bodies of ScreenContentBuilder's cases 23 and
 * 24): the referral screen and the invite details with its two tabs.
 */
fun NavGraphBuilder.inviteFriendsGraph() {
    composable<NavRoutes.InviteFriends.InviteFriendsDestination> {
        InviteFriendsScreen()
    }
    composable<NavRoutes.InviteFriends.InviteDetailsRoute> {
        InviteDetailsScreen()
    }
}

package com.cytario.user.presentation.profile.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.user.presentation.profile.ProfileScreen

/**
 * The profile graph of the root graph: the user's account menu, opened from the home top bar's
 * profile button (HomeUiAction.NavigateToProfileScreen) and the screens that return to it.
 */
fun NavGraphBuilder.profileGraph() {
    composable<NavRoutes.Profile.ProfileNavigationRoute> {
        ProfileScreen()
    }
}

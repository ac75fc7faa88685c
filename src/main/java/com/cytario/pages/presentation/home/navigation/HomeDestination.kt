package com.cytario.pages.presentation.home.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.cytario.pages.presentation.home.HomeScreen
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.NotificationRequestHandler
import com.cytario.pages.presentation.home.model.HomeUiAction

/**
 * The home dashboard, the app's start destination and the bottom bar's home tab
 * (TopLevelDestination.Home opens [NavRoutes.HomeNav]).
 */
fun NavGraphBuilder.homeDestination() {
    composable<NavRoutes.HomeNav> {
        HomeScreen()
    }
    // Where a login ends (LoginTwoFaConfirmation, LoginEditBaseInfo): the home page, after the
    // notification permission request when the login asked for it.
    composable<NavRoutes.HomeNav.Home> {
        HomeScreen()
    }
    composable<NavRoutes.HomeNav.PushPermission> {
        val viewModel: HomeViewModel = hiltViewModel()
        HomeScreen(viewModel)
        NotificationRequestHandler { viewModel.sendAction(HomeUiAction.OnNotificationPermissionGranted(it)) }
    }
}

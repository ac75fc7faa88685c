package com.cytario.pages.presentation.home.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.pages.presentation.home.HomeScreen

/**
 * The home dashboard, the app's start destination and the bottom bar's home tab
 * (TopLevelDestination.Home opens [NavRoutes.HomeNav]).
 */
fun NavGraphBuilder.homeDestination() {
    composable<NavRoutes.HomeNav> {
        HomeScreen()
    }
}

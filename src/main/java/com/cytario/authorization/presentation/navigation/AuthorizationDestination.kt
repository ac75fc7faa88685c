package com.cytario.authorization.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import com.cytario.core.navigation.NavRoutes

/**
 * Identity verification's nested graph (NavRoutes.Authorization.AuthorizationNavigation): the type
 * selector first, then the destinations of AuthorizationNavGraph.
 */
fun NavGraphBuilder.authorizationGraph(navController: NavHostController) {
    navigation<NavRoutes.Authorization.AuthorizationNavigation>(
        startDestination = NavRoutes.Authorization.AuthorizationTypeSelectorRoute
    ) {
        AuthorizationNavGraph(navController).invoke(this)
    }
}

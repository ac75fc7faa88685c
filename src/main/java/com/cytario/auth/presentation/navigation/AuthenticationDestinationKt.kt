package com.cytario.auth.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreen
import com.cytario.core.navigation.NavRoutes

/**
 * The authentication screens of the root graph (the bodies of NavComposableContent's auth ids).
 * Login with the password: the screen reads its mobile number from the route.
 */
fun NavGraphBuilder.authenticationGraph(navController: NavHostController) {
    composable<NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute> {
        LoginConfirmPasswordScreen(navController = navController)
    }
}

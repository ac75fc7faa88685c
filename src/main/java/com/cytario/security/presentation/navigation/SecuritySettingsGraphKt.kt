package com.cytario.security.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.security.presentation.pages.change_password.ChangePasswordScreen

/**
 * The security settings screens of the root graph that build so far: change password.
 */
fun NavGraphBuilder.securitySettingsGraph(navController: NavHostController) {
    composable<NavRoutes.SecuritySettings.ChangePasswordScreenRoute> {
        ChangePasswordScreen(navController = navController)
    }
}

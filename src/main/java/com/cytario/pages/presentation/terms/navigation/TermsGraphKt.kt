package com.cytario.pages.presentation.terms.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.pages.presentation.terms.TermsScreen

/** The terms screen, from the profile menu and its deep link. */
fun NavGraphBuilder.termsGraph(navController: NavHostController) {
    composable<NavRoutes.TermsDestination> {
        TermsScreen(navController = navController)
    }
}

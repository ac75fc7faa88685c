package com.cytario.pages.presentation.faq

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes

/** The FAQ screen, from the profile menu, a new ticket and its deep link. */
fun NavGraphBuilder.faqGraph(navController: NavHostController) {
    composable<NavRoutes.FaqDestination> {
        FaqScreen(navController = navController)
    }
}

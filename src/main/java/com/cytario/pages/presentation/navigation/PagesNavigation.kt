package com.cytario.pages.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.pages.presentation.faq.faqGraph
import com.cytario.pages.presentation.help.HelpScreen
import com.cytario.pages.presentation.rootedDeviceScreen.RootedDeviceScreen
import com.cytario.pages.presentation.terms.navigation.termsGraph

/**
 * The pages of the root graph: help (the trade and wallet guides), FAQ and terms, opened from the
 * profile menu and their deep links; and the block screen that the root check at start makes the
 * start destination on a rooted device.
 */
fun NavGraphBuilder.pagesGraph(navController: NavHostController) {
    composable<NavRoutes.HelpDestination> {
        HelpScreen(navController = navController)
    }
    faqGraph(navController)
    termsGraph(navController)
    composable<NavRoutes.RootedDeviceScreenRoot> {
        RootedDeviceScreen()
    }
}

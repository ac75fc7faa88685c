package com.cytario.support.chat.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.support.chat.presentation.SupportChatScreen

/**
 * The in-app support web chat of the root graph, opened from the support sheets.
 */
fun NavGraphBuilder.supportChatGraph(navController: NavHostController) {
    composable<NavRoutes.SupportChat> {
        SupportChatScreen(navController = navController)
    }
}

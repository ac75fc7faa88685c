package com.cytario.pages.presentation.notification.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.pages.presentation.notification.NotificationScreen

/**
 * The notifications screen (all, activities, announcements) of the root graph; opened from the
 * home and profile toolbars.
 */
fun NavGraphBuilder.notificationGraph(navController: NavHostController) {
    composable<NavRoutes.NotificationDestination> {
        NotificationScreen(navController = navController)
    }
}

package com.cytario.ticket.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.ticket.presentation.main.TicketsScreen

/**
 * The support tickets screens of the root graph (the bodies of NavDestinationContent's ticket
 * cases): the tabbed list.
 */
fun NavGraphBuilder.ticketGraph() {
    composable<NavRoutes.Profile.TicketNavigationRoute> {
        TicketsScreen()
    }
}

package com.cytario.ticket.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketRoute
import com.cytario.ticket.presentation.chat.ChatScreen
import com.cytario.ticket.presentation.main.TicketsScreen

/**
 * The support tickets screens of the root graph (the bodies of NavDestinationContent's ticket
 * cases 11 to 13): the tabbed list, the new-ticket form and a ticket's chat.
 */
fun NavGraphBuilder.ticketGraph() {
    composable<NavRoutes.Profile.TicketNavigationRoute> {
        TicketsScreen()
    }
    composable<NavRoutes.Profile.AddTicketNavigationRoute> {
        AddNewTicketRoute(ticketOrdersBottomSheetResultRecipient = null)
    }
    composable<NavRoutes.Profile.ChatScreenNavigationRoute> {
        ChatScreen()
    }
}

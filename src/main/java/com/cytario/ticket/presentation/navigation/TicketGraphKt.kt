package com.cytario.ticket.presentation.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketRoute
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersBottomSheetResult
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheet
import com.cytario.ticket.presentation.chat.ChatScreen
import com.cytario.ticket.presentation.main.TicketsScreen

/**
 * The support tickets screens of the root graph (the bodies of NavDestinationContent's ticket
 * cases 11 to 14): the tabbed list, the new-ticket form, a ticket's chat and the sheet that picks
 * the order a new ticket is about (its pick comes back to the form's entry).
 */
fun NavGraphBuilder.ticketGraph() {
    composable<NavRoutes.Profile.TicketNavigationRoute> {
        TicketsScreen()
    }
    composable<NavRoutes.Profile.AddTicketNavigationRoute> { entry ->
        val ticketOrdersBottomSheetResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Profile.TicketOrdersBottomSheetRoute, TicketOrdersBottomSheetResult>(
                entry, NavRoutes.Profile.TicketOrdersBottomSheetRoute::class, JsonSerializableNavType(TicketOrdersBottomSheetResult.serializer())
            )
        }
        AddNewTicketRoute(ticketOrdersBottomSheetResultRecipient = ticketOrdersBottomSheetResultRecipient)
    }
    composable<NavRoutes.Profile.ChatScreenNavigationRoute> {
        ChatScreen()
    }
    bottomSheet<NavRoutes.Profile.TicketOrdersBottomSheetRoute> {
        TicketOrdersListBottomSheet()
    }
}

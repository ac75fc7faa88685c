/*
 * Builds two composable renderers for the tickets screen. Each takes the current TicketsUiModel
 * and a snackbar host, ignores the snackbar host, and turns user events into TicketsUiAction
 * values sent back to the view model.
 */
package com.cytario.ticket.presentation.main

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.ticket.presentation.main.component.TicketRateDialog

fun TicketsViewModel.ticketsContent(): @Composable (TicketsUiModel?, SnackbarHostState) -> Unit =
    { uiModel, _ ->
        TicketsContent(
            uiModel = uiModel,
            onTabSelected = { sendAction(TicketsUiAction.SelectTab(it)) },
            onTicketClosed = { sendAction(TicketsUiAction.OnTicketClosed(it)) }
        )
    }

/**
 * Draws nothing unless the model is non-null and showTicketRateDialog is true. The dialog's rate,
 * text and send-button state all come from the model, so every edit is sent as an action and comes
 * back through the next model.
 */
fun TicketsViewModel.ticketRateDialogContent(): @Composable (TicketsUiModel?, SnackbarHostState) -> Unit =
    { uiModel, _ ->
        if (uiModel?.showTicketRateDialog == true) {
            TicketRateDialog(
                null,
                ticket = uiModel.closedTicket,
                rate = uiModel.rate,
                description = uiModel.description,
                rateButtonViewState = uiModel.setRateButtonViewState,
                onRateTapped = { sendAction(TicketsUiAction.EnteredRate(it)) },
                onDescriptionEnter = { sendAction(TicketsUiAction.EnteredRateDescription(it)) },
                onSendRateTapped = { sendAction(TicketsUiAction.SendRate) },
                onDismissDialog = { sendAction(TicketsUiAction.DismissRateDialog) },
            )
        }
    }

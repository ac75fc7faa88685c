/*
 * UI state for one ticket tab: the paged ticket list plus the ids of tickets whose close request
 * is still running.
 */
package com.cytario.ticket.presentation.main.tabs

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.ticket.domain.entities.Ticket

data class TicketTabUiModel(
    val ticketsPagingState: PagingState<Ticket>,
    val inClosingQueueTickets: SnapshotStateList<String>,
) : UiModel

/*
 * Defines the closed set of events that the add-new-ticket screen can raise, each typed as a
 * UiAction. Because the interface is sealed, a when over these cases can be checked by the
 * compiler for exhaustiveness. Events that carry input, such as entered text or a picked image,
 * are data classes that hold the value. Events with no payload are data objects.
 */
package com.cytario.ticket.presentation.add_new_ticket

import android.net.Uri
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.lite.ticket.domain.entities.TicketPriority
import java.io.File

sealed interface AddNewTicketUiAction : UiAction {
    data class EnteredTicketTitle(val title: String) : AddNewTicketUiAction
    /**
     * Only the uri is required. The file, its name and its type may each be null, so handlers
     * cannot assume that a local file exists.
     */
    data class OnImageSelected(
        val uri: Uri,
        val file: File?,
        val fileName: String?,
        val fileType: String?,
    ) : AddNewTicketUiAction

    data object OnClearImageClicked : AddNewTicketUiAction
    data class OnImageNotSupported(val message: String) : AddNewTicketUiAction
    data class SetSelectedDepartment(val department: Department) : AddNewTicketUiAction
    data class SetSelectedOrder(val order: TicketOrder?) : AddNewTicketUiAction
    data class EnteredTicketContent(val content: String) : AddNewTicketUiAction
    data class SetSelectedPriority(val priority: TicketPriority) : AddNewTicketUiAction
    data object OpenOrdersSheet : AddNewTicketUiAction
    data object StoreTicket : AddNewTicketUiAction
    data object GetDepartments : AddNewTicketUiAction
    data object OnBackClick : AddNewTicketUiAction
    data object NavigateToFAQ : AddNewTicketUiAction
    data object NavigateToTickets : AddNewTicketUiAction
    data object ClearOrders : AddNewTicketUiAction

    data object CheckHasTicket : AddNewTicketUiAction
}

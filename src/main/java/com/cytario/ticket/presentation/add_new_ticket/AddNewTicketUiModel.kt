/*
 * Holds the whole state of the add-new-ticket form as one immutable UiModel. This covers the typed
 * text, the chosen department, order, priority and image, the loaded lists, the load and button
 * states, and per-field info markers. As a data class, it is changed by copying. Persistent lists
 * keep the collections immutable as well.
 */
package com.cytario.ticket.presentation.add_new_ticket

import android.net.Uri
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.lite.ticket.domain.entities.TicketPriority
import java.io.File
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class AddNewTicketUiModel(
    val ticketTitle: String,
    val selectedDepartment: Department?,
    val selectedOrder: TicketOrder?,
    val hasTicket: Boolean,
    val uploadProgress: Float?,
    val ticketContent: String,
    val ordersList: PersistentList<TicketOrder>,
    val departmentsList: PersistentList<Department>,
    val selectedImage: Uri?,
    val imageFile: File?,
    val imageType: String?,
    val fileName: String?,
    val selectedPriority: TicketPriority,
    val departmentsViewState: ViewState,
    val ordersViewState: ViewState,
    val buttonState: ViewState,
    val titleInfoType: InfoType?,
    val departmentInfoType: InfoType?,
    val messageInfoType: InfoType?,
) : UiModel {
    /**
     * The no-argument constructor gives the starting state: empty text, nothing selected and
     * Normal priority. Both lists start empty and marked Loading, while the submit button starts
     * as Content. There are no info markers and no upload progress.
     */
    constructor() : this(
        ticketTitle = "",
        selectedDepartment = null,
        selectedOrder = null,
        hasTicket = false,
        uploadProgress = null,
        ticketContent = "",
        ordersList = persistentListOf(),
        departmentsList = persistentListOf(),
        selectedImage = null,
        imageFile = null,
        imageType = null,
        fileName = null,
        selectedPriority = TicketPriority.Normal,
        departmentsViewState = ViewState.Loading,
        ordersViewState = ViewState.Loading,
        buttonState = ViewState.Content,
        titleInfoType = null,
        departmentInfoType = null,
        messageInfoType = null
    )
}

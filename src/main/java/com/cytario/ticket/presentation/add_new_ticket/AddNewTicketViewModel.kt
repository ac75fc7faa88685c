/*
 * Every user edit becomes an action handled here, and each one copies a new AddNewTicketUiModel
 * into the sticky success state; editing a field also clears that field's error marker. Loads and
 * the store run use-case flows through collectFlow, which writes their results into the same
 * model. One-off effects go out as loose states and never live in the model: messages, navigation
 * and popping back. The state starts as Success with a default model, so the model is there from
 * the first action. The store path runs in a fixed order: validate, build the request, send it
 * while tracking upload progress, show a message, then navigate.
 */
package com.cytario.ticket.presentation.add_new_ticket

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.domain.UiText
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.main.GetDepartmentsUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.StoreTicketUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList

/**
 * The new-ticket form: title, department, the order it is about (picked in the orders sheet),
 * message, priority and an optional image. The departments and whether the user has tickets load
 * on start; storing checks the required fields first and reports upload progress.
 */
@HiltViewModel
class AddNewTicketViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getDepartmentsUseCase: GetDepartmentsUseCase,
    private val storeTicketUseCase: StoreTicketUseCase,
    private val getTicketsUseCase: GetTicketsUseCase,
) : BaseViewModel<AddNewTicketUiModel, UiState<AddNewTicketUiModel>, AddNewTicketUiAction>(
    StickyState.Success(AddNewTicketUiModel())
) {
    /** Opened from the tickets list: a stored ticket goes back there instead of opening it anew. */
    private val isCreatedFromTicket: Boolean =
        runCatching { savedStateHandle.toRoute<NavRoutes.Profile.AddTicketNavigationRoute>().isCreatedFromTicket }.getOrDefault(false)

    init {
        // Both loads are sent as ordinary actions, so they go through handleAction like user
        // input.
        sendActions(AddNewTicketUiAction.GetDepartments, AddNewTicketUiAction.CheckHasTicket)
    }

    override fun handleAction(action: AddNewTicketUiAction) {
        when (action) {
            is AddNewTicketUiAction.EnteredTicketTitle ->
                updateUiModel { it.copy(ticketTitle = action.title, titleInfoType = null) }

            is AddNewTicketUiAction.EnteredTicketContent ->
                updateUiModel { it.copy(ticketContent = action.content, messageInfoType = null) }

            is AddNewTicketUiAction.SetSelectedDepartment ->
                updateUiModel { it.copy(selectedDepartment = action.department, departmentInfoType = null) }

            is AddNewTicketUiAction.SetSelectedOrder -> updateUiModel { it.copy(selectedOrder = action.order) }

            // Only the order is reset, so the next store sends a null tracking code.
            AddNewTicketUiAction.ClearOrders -> updateUiModel { it.copy(selectedOrder = null) }

            is AddNewTicketUiAction.SetSelectedPriority -> updateUiModel { it.copy(selectedPriority = action.priority) }

            is AddNewTicketUiAction.OnImageSelected -> updateUiModel {
                // The four image fields are set together; storeTicket sends imageFile and
                // imageType, and upload progress is kept only while imageFile is set.
                it.copy(selectedImage = action.uri, imageFile = action.file, fileName = action.fileName, imageType = action.fileType)
            }

            AddNewTicketUiAction.OnClearImageClicked -> updateUiModel {
                // The progress is cleared as well, so no upload bar stays behind without an image.
                it.copy(selectedImage = null, imageFile = null, fileName = null, imageType = null, uploadProgress = null)
            }

            is AddNewTicketUiAction.OnImageNotSupported ->
                emitLooseState(LooseState.ShowMessage(isError = true, message = action.message))

            // This only navigates; selectedOrder changes only through SetSelectedOrder or
            // ClearOrders.
            AddNewTicketUiAction.OpenOrdersSheet ->
                emitLooseState(LooseState.Navigation(NavRoutes.Profile.TicketOrdersBottomSheetRoute))

            // With showLoading off, progress and failure show in departmentsViewState through
            // onLoading and onError.
            AddNewTicketUiAction.GetDepartments -> collectFlow(
                getDepartmentsUseCase(),
                action = action,
                showLoading = false,
                onLoading = { updateUiModel { it.copy(departmentsViewState = ViewState.Loading) } },
                onError = { updateUiModel { it.copy(departmentsViewState = ViewState.Failed) } },
            ) { success ->
                val items = (success.data as LiteResponseList<*>?)?.list.orEmpty().filterIsInstance<Department>().toPersistentList()
                // The data is cast to LiteResponseList. Null data or a list with no Department in
                // it gives an empty list and Empty; for example, three departments give Content.
                updateUiModel {
                    it.copy(departmentsList = items, departmentsViewState = if (items.isNotEmpty()) ViewState.Content else ViewState.Empty)
                }
            }

            // A failure leaves hasTicket false: the link to the tickets list is not shown.
            AddNewTicketUiAction.CheckHasTicket -> collectFlow(
                getTicketsUseCase(1, TicketStatus.AllTickets),
                action = action,
                showLoading = false,
                onError = {},
            ) { success ->
                val hasTicket = (success.data as LiteResponseList<*>?)?.list.isNullOrEmpty().not()
                // Only page 1 of all statuses is checked: one ticket or more makes it true, and
                // null data or an empty list makes it false.
                updateUiModel { it.copy(hasTicket = hasTicket) }
            }

            // The action is passed on so that the error message can carry the action that failed.
            AddNewTicketUiAction.StoreTicket -> storeTicket(action)

            // Backing out pops with false, while a ticket stored from the tickets list pops with
            // true.
            AddNewTicketUiAction.OnBackClick -> emitLooseState(LooseState.PopUp(false))

            AddNewTicketUiAction.NavigateToFAQ -> emitLooseState(LooseState.Navigation(NavRoutes.FaqDestination))

            // This is the same destination a stored ticket goes to when the form was not opened
            // from the tickets list.
            AddNewTicketUiAction.NavigateToTickets ->
                emitLooseState(LooseState.Navigation(NavRoutes.Profile.TicketNavigationRoute))
        }
    }

    /**
     * The title, the department and the message are required; each missing one marks its field and
     * nothing is sent. The image goes with the ticket when one is attached.
     */
    private fun storeTicket(action: AddNewTicketUiAction) {
        // Without a model there is nothing to check or send, so it returns without a message.
        val model = getState().uiModel ?: return
        // One shared message marks all three fields.
        val required = UiText.StringResource(R.string.is_mandatory)
        val titleInfo = if (model.ticketTitle.isBlank()) InfoType.Error(required) else null
        // The department counts as missing when it has no id, and that keeps the non-null
        // assertion in the request below from failing.
        val departmentInfo = if (model.selectedDepartment?.id == null) InfoType.Error(required) else null
        val messageInfo = if (model.ticketContent.isBlank()) InfoType.Error(required) else null
        // All three markers are written together, so a field that is now valid loses an old error.
        // With a title but a blank message and no department, the title gets null and the other
        // two get errors.
        if (titleInfo != null || departmentInfo != null || messageInfo != null) {
            updateUiModel { it.copy(titleInfoType = titleInfo, departmentInfoType = departmentInfo, messageInfoType = messageInfo) }
            return
        }
        // Blank texts were rejected above, so trimming never sends an empty title or message; "  a
        // " goes as "a". The order and the image are optional and may be null.
        val request = TicketRequest(
            title = model.ticketTitle.trim(),
            message = model.ticketContent.trim(),
            departmentId = model.selectedDepartment!!.id.toString(),
            trackingCode = model.selectedOrder?.trackingCode,
            priority = model.selectedPriority,
            image = model.imageFile,
            imageType = model.imageType,
        )
        // Each progress tick goes to onUploadProgress. Success and failure both return the button
        // to Content and clear the progress, so the form can be sent again.
        collectFlow(
            storeTicketUseCase(request) { progress -> onUploadProgress(progress) },
            action = action,
            showLoading = false,
            onLoading = { updateUiModel { it.copy(buttonState = ViewState.Loading) } },
            onError = { error ->
                updateUiModel { it.copy(buttonState = ViewState.Content, uploadProgress = null) }
                emitLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty(), action = action))
            },
        ) { success ->
            updateUiModel { it.copy(buttonState = ViewState.Content, uploadProgress = null) }
            // The success message is emitted before the navigation below.
            emitLooseState(LooseState.ShowMessage(message = success.message.orEmpty()))
            // Opened from the tickets list, the form pops back with true; otherwise it opens the
            // tickets list.
            emitLooseState(
                if (isCreatedFromTicket) LooseState.PopUp(true)
                else LooseState.Navigation(NavRoutes.Profile.TicketNavigationRoute)
            )
        }
    }

    /**
     * Progress arrives as an int over 360, so 180 maps to 0.5f and 360 to 1f. It is kept only while
     * it is nonzero and an image is attached; otherwise it is cleared to null.
     */
    private fun onUploadProgress(progress: Int) {
        // Converting to float before dividing keeps the fraction, so 90 gives 0.25f; integer
        // division would give 0 for anything below 360.
        val fraction = progress.toFloat() / 360
        // The image is checked at update time, so a tick that arrives after the image was cleared
        // stores null.
        updateUiModel { it.copy(uploadProgress = if (fraction != 0f && it.imageFile != null) fraction else null) }
    }
}

/*
 * Builds the new-ticket screen. The route collects the view model's UI state and passes it to the
 * screen, along with the loose-state flow and a callback that forwards each AddNewTicketUiAction
 * to the view model. The screen sends every user interaction through that callback and keeps no
 * ticket data of its own. The departments sheet is opened and closed locally through one
 * BottomSheetState and the suspend sheet helpers. The orders sheet is opened by an action, and its
 * pick comes back through the result recipient.
 */
package com.cytario.ticket.presentation.add_new_ticket

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.ticket.presentation.add_new_ticket.components.AddNewTicketForm
import com.cytario.ticket.presentation.add_new_ticket.components.DepartmentSheetContent
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersBottomSheetResult
import com.cytario.util.common.copyUriToTempFile
import com.cytario.util.common.getDisplayName
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Defaults to the Hilt view model; callers may pass their own. The order picked in the orders
 * sheet comes back through the recipient.
 */
@Composable
fun AddNewTicketRoute(
    ticketOrdersBottomSheetResultRecipient: ResultRecipient<NavRoutes.Profile.TicketOrdersBottomSheetRoute, TicketOrdersBottomSheetResult>?,
    model: AddNewTicketViewModel = hiltViewModel()
) {
    // Uses collectAsStateWithLifecycle, so the state is collected only while the lifecycle is at
    // least STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // The nav controller is read from the LocalNavController composition local, so the caller
    // never passes it.
    AddNewTicketScreen(
        uiState,
        model.looseStateFlow,
        { action: AddNewTicketUiAction -> model.sendAction(action) },
        LocalNavController.current,
        ticketOrdersBottomSheetResultRecipient
    )
}

@Composable
fun AddNewTicketScreen(
    uiState: State<com.cytario.core.ui.viewmodel.UiState<AddNewTicketUiModel>>,
    effects: Flow<LooseState<AddNewTicketUiModel>>,
    onAction: (AddNewTicketUiAction) -> Unit,
    navController: NavHostController,
    resultRecipient: ResultRecipient<NavRoutes.Profile.TicketOrdersBottomSheetRoute, TicketOrdersBottomSheetResult>?
) {
    // Each result delivered back becomes the selected order; with a null recipient nothing is
    // observed.
    resultRecipient?.observeResult {
        (it as? NavResult.Value)?.let { result -> onAction(AddNewTicketUiAction.SetSelectedOrder(result.value.ticketOrder)) }
    }
    // Sheet expand and collapse calls run in this scope, which is tied to the composition. They
    // are cancelled if the screen leaves it.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // This one sheet state is shared by the show, select and dismiss helpers, so they all act on
    // the departments sheet.
    val sheetState = rememberBottomSheetState()

    // The picked image is copied to a temp file, which the ticket is sent with; content that cannot
    // be copied is reported as unsupported. A cancelled pick sends nothing.
    val filePickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // A null temp file is treated as unsupported content. No display name is looked up
                // in that case.
                val tempFile = copyUriToTempFile(context, it) {}
                if (tempFile != null) {
                    val displayName = getDisplayName(context, it)
                    // The extension is whatever follows the last dot: "scan.v2.png" gives "png", a
                    // name with no dot gives "", and a null display name gives a null extension.
                    onAction(AddNewTicketUiAction.OnImageSelected(it, tempFile, displayName, displayName?.substringAfterLast('.', "")))
                } else {
                    // The message is resolved from the context when the pick returns, and the view
                    // model gets it as a ready string.
                    onAction(AddNewTicketUiAction.OnImageNotSupported(context.getString(R.string.selectedImageIsNotSupported)))
                }
            }
        }
    // The top bar shows the waiting-ticket icon only when hasTicket is true, so a null model shows
    // none. Its start click navigates to the ticket list, and its end click sends OnBackClick.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        onAction = onAction,
        events = effects,
        topBar = { uiModel ->
            Bit24ProToolbar(
                titleResId = R.string.bit24Support,
                iconResId = if (uiModel?.hasTicket == true) R.drawable.ticket_waiting else null,
                subtitleResId = R.drawable.close_icon_new,
                onStartClick = { onAction(AddNewTicketUiAction.NavigateToTickets) },
                onEndClick = { onAction(AddNewTicketUiAction.OnBackClick) },
            )
        },
        content = { uiModel ->
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                AddNewTicketForm(
                    state = uiModel,
                    onNavigateToFAQ = { onAction(AddNewTicketUiAction.NavigateToFAQ) },
                    onTicketTitleChanged = { onAction(AddNewTicketUiAction.EnteredTicketTitle(it)) },
                    onOpenDepartmentsSheet = { scope.launch { showBottomSheet(sheetState) } },
                    onOpenOrdersSheet = { onAction(AddNewTicketUiAction.OpenOrdersSheet) },
                    onTicketContentChanged = { onAction(AddNewTicketUiAction.EnteredTicketContent(it)) },
                    onOpenGalleryLauncher = { filePickerLauncher.launch("image/*") },
                    onClearImageClicked = { onAction(AddNewTicketUiAction.OnClearImageClicked) },
                    onPrioritySelected = { onAction(AddNewTicketUiAction.SetSelectedPriority(it)) },
                    onStoreTicket = { onAction(AddNewTicketUiAction.StoreTicket) },
                )
            }
            BottomSheet(state = sheetState) {
                // The sheet shows whatever departments state the view model holds, and loading is
                // asked for with GetDepartments. Picking an item collapses the sheet before it
                // sends the selection, while dismissing only collapses it.
                DepartmentSheetContent(
                    departmentsViewState = uiModel.departmentsViewState,
                    departmentsList = uiModel.departmentsList,
                    selectedDepartment = { scope.launch { selectDepartment(sheetState, onAction, it) } },
                    getDepartments = { onAction(AddNewTicketUiAction.GetDepartments) },
                    onDismissClicked = { scope.launch { dismissSheet(sheetState) } },
                )
            }
        },
    )
}

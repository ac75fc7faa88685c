package com.cytario.ticket.presentation.add_new_ticket

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow

/**
 * Defaults to the Hilt view model; callers may pass their own.
 */
@Composable
fun AddNewTicketRoute(
    resultRecipient: ResultRecipient,
    model: AddNewTicketViewModel = hiltViewModel()
) {
    val effects = model.effects
    // Collection pauses below STARTED, so state is not collected in the background.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // LocalNavResumedState must hold a NavHostController here; the hard cast throws otherwise.
    AddNewTicketScreen(
        uiState,
        effects,
        model::sendAction,
        LocalNavResumedState.current as NavHostController,
        resultRecipient
    )
}

@Composable
fun AddNewTicketScreen(
    uiState: State<AddNewTicketUiState>,
    effects: Flow<AddNewTicketUiEffect>,
    onAction: (AddNewTicketUiAction) -> Unit,
    navController: NavHostController,
    resultRecipient: ResultRecipient?
) {
    // Each result delivered back becomes the selected province; with a null recipient nothing is
    // observed.
    resultRecipient?.observeResult(null) {
        onAction(AddNewTicketUiAction.SetSelectedProvince(it))
    }
    // Scope and sheet state are shared by body and sheet content so both drive the same sheet.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val sheetState = rememberBottomSheetState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val filePickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // فراخوانی اکشن برای ذخیره URI انتخاب شده در ViewModel
                onAction(AddNewTicketUiAction.SetAttachedFile(it, ""))
            }
        }
    CommonScreen(
        navController = navController,
        uiState = uiState,
        onAction = onAction,
        effects = effects,
        topAreaContent = {
            AddNewTicketToolbar(
                navController = navController,
                onAction = onAction
            )
        },
        bodyContent = { uiStateData ->
            AddNewTicketScreenContent(
                uiStateData = uiStateData,
                onAction = onAction,
                scope = scope,
                sheetState = sheetState,
                pickFileAction = {
                    // باز کردن اکتیویتی انتخاب فایل
                    filePickerLauncher.launch("*/*")
                },
                focusManager = focusManager,
                keyboardController = keyboardController
            )
        },
        bottomSheetContent = {
            AddNewTicketBottomSheetContent(sheetState, scope, onAction)
        }
    )
}

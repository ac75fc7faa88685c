/*
 * Hosts four bottom sheets of the transfer screen: contacts permission, password, withdraw details
 * and invite. Each sheet is kept in step with its BottomSheetValue field in the model. Each
 * LaunchedEffect is keyed on one of those fields, so it reruns only when that field changes. It
 * expands the sheet for Expanded and hides it for any other value, including a null model. Each
 * sheet's dismiss request goes to an InternalTransferUiActionCallback built with its own code and
 * remembered per viewModel. The contacts sheet draws ContactsPermissionSheetContent, and the other
 * three draw InternalTransferSheetsContent with their own SheetType.
 */
package com.cytario.internalTransfer.presentation

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState

class InfinityGridGridLambda(
    val viewModel: InternalTransferViewModel,
    val context: Context,
    val permissionLauncher: ManagedActivityResultLauncher<*, *>,
    val deniedPermanently: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(uiModel: InternalTransferUiModel?, snackbarHostState: SnackbarHostState) {
        // These sheet states survive recomposition but only follow the model. The model fields
        // decide whether a sheet is shown.
        val contactsPermissionSheetState = rememberBottomSheetState()
        val passwordSheetState = rememberBottomSheetState()
        val withdrawDetailsConfirmSheetState = rememberBottomSheetState()
        val inviteSheetState = rememberBottomSheetState()
        // The effect captures the uiModel from the composition that launched it, so the comparison
        // uses the value that changed the key.
        LaunchedEffect(key1 = uiModel?.withdrawDetailsConfirmSheetState, block = {
            if (uiModel?.withdrawDetailsConfirmSheetState == BottomSheetValue.Expanded) {
                withdrawDetailsConfirmSheetState.expand()
            } else {
                withdrawDetailsConfirmSheetState.hide()
            }
        })
        LaunchedEffect(key1 = uiModel?.passwordSheetState, block = {
            if (uiModel?.passwordSheetState == BottomSheetValue.Expanded) {
                passwordSheetState.expand()
            } else {
                passwordSheetState.hide()
            }
        })
        LaunchedEffect(key1 = uiModel?.contactsPermissionSheetState, block = {
            if (uiModel?.contactsPermissionSheetState == BottomSheetValue.Expanded) {
                contactsPermissionSheetState.expand()
            } else {
                contactsPermissionSheetState.hide()
            }
        })
        LaunchedEffect(key1 = uiModel?.inviteSheetState, block = {
            if (uiModel?.inviteSheetState == BottomSheetValue.Expanded) {
                inviteSheetState.expand()
            } else {
                inviteSheetState.hide()
            }
        })
        // The callback is keyed on viewModel, so the same object is reused across recompositions
        // until the view model instance changes. The contacts sheet's callback gets code 10.
        val onDismiss =
            androidx.compose.runtime.remember(
                viewModel,
            ) {
                InternalTransferUiActionCallback(
                    viewModel,
                    10,
                )
            }
        Bit24ProBottomSheet(
            state = contactsPermissionSheetState,
            onDismissRequest = onDismiss as () -> Unit,
        ) {
            // The permission launcher and deniedPermanently state are passed through to the
            // contacts sheet content, which handles the permission request.
            ContactsPermissionSheetContent(
                viewModel = viewModel,
                context = context,
                permissionLauncher = permissionLauncher,
                deniedPermanently = deniedPermanently,
            )
        }
        // The password sheet's dismiss callback uses code 0.
        val onDismiss2 =
            androidx.compose.runtime.remember(
                viewModel,
            ) {
                InternalTransferUiActionCallback(
                    viewModel,
                    0,
                )
            }
        Bit24ProBottomSheet(
            state = passwordSheetState,
            onDismissRequest = onDismiss2 as () -> Unit,
        ) {
            InternalTransferSheetsContent(
                internalTransferUiState = uiModel,
                viewModel = viewModel,
                sheetType = SheetType.PASSWORD,
            )
        }
        // The withdraw-details sheet's dismiss callback uses code 1.
        val onDismiss3 =
            androidx.compose.runtime.remember(
                viewModel,
            ) {
                InternalTransferUiActionCallback(
                    viewModel,
                    1,
                )
            }
        // Only this sheet sets dragEnabled to true. The other three use Bit24ProBottomSheet's
        // default.
        Bit24ProBottomSheet(
            state = withdrawDetailsConfirmSheetState,
            onDismissRequest =
                onDismiss3 as () -> Unit,
            dragEnabled = true,
        ) {
            InternalTransferSheetsContent(
                internalTransferUiState = uiModel,
                viewModel = viewModel,
                sheetType = SheetType.WITHDRAW_DETAILS,
            )
        }
        // The invite sheet's dismiss callback uses code 2.
        val onDismiss4 =
            androidx.compose.runtime.remember(
                viewModel,
            ) {
                InternalTransferUiActionCallback(
                    viewModel,
                    2,
                )
            }
        Bit24ProBottomSheet(
            state = inviteSheetState,
            onDismissRequest = onDismiss4 as () -> Unit,
        ) {
            InternalTransferSheetsContent(
                internalTransferUiState = uiModel,
                viewModel = viewModel,
                sheetType = SheetType.INVITE,
            )
        }
    }
}

/*
 * Shows the support bottom sheet for the authorization-type selector once a UI model exists,
 * opening or closing it to match the model's supportSheetValue. The class is itself a composable
 * function of the UI model and a snackbar host state, so it can be passed wherever such a lambda
 * is expected; the snackbar state is not used here. Dismissing the sheet goes back to the view
 * model through AuthorizationTypeSelectorActionCallback. The sheet body comes from
 * AuthorizationTypeSelectorSupportSheetContent, built with the same context, view model and scope.
 */
package com.cytario.authorization.presentation.authorization_type_selector

import android.content.Context

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState

import kotlinx.coroutines.CoroutineScope

internal class BottomSheetContent(
    private val context: Context,
    private val viewModel: AuthorizationTypeSelectorScreenViewModel,
    private val scope: CoroutineScope
) : @Composable (AuthorizationTypeSelectorScreenUiModel?, SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(uiState: AuthorizationTypeSelectorScreenUiModel?, snackbarHostState: SnackbarHostState) {
        // While uiState is null nothing is composed, so the sheet state is only created after the
        // first model arrives.
        if (uiState != null) {
            val supportSheetState =
                rememberBottomSheetState()
            // Keep the sheet in step with the requested sheet value
            LaunchedEffect(uiState.supportSheetValue) {
                // The effect restarts only when supportSheetValue changes, and any value other
                // than Expanded collapses the sheet.
                if (uiState.supportSheetValue == BottomSheetValue.Expanded) supportSheetState.expand()
                else supportSheetState.collapse()
            }

            // Keying on viewModel keeps the same callback instance across recompositions until the
            // view model itself changes.
            val onDismissSupportSheet = remember(viewModel) {
                AuthorizationTypeSelectorActionCallback(viewModel, 0)
            }

            Bit24ProBottomSheet(
                state = supportSheetState,
                onDismissSheet = onDismissSupportSheet,
                content = AuthorizationTypeSelectorSupportSheetContent(
                    context = context,
                    viewModel = viewModel,
                    scope = scope
                )
            )
        }
    }
}

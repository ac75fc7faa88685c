/*
 * Draws the birth-date picker sheet and the online chat sheet, keeping each sheet's expanded or
 * collapsed state in step with its value in the UI model. The model drives both sheets: an effect
 * expands or collapses a sheet when that value changes, and dismissing a sheet only sends its
 * dismiss action to the view model.
 */
package com.cytario.authorization.presentation.update_authorization_info

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the context, view model and scope, so callers invoke it with just the model and snackbar
 * state.
 */
class UpdateAuthorizationInfoBottomSheets(
    private val context: Context,
    private val viewModel: UpdateAuthorizationInfoScreenViewModel,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    operator fun invoke(
        uiModel: UpdateAuthorizationInfoScreenUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        if (uiModel == null) return

        val updateBirthDateBottomSheetState = rememberBottomSheetState()

        // Reruns only when this value changes; any value other than Expanded collapses the sheet.
        LaunchedEffect(uiModel.updateBirthDateBottomSheetValue) {
            if (uiModel.updateBirthDateBottomSheetValue == BottomSheetValue.Expanded) {
                updateBirthDateBottomSheetState.expand()
            } else {
                updateBirthDateBottomSheetState.collapse()
            }
        }

        Bit24ProBottomSheet(
            screenState = updateBirthDateBottomSheetState,
            onDismissRequest = remember(viewModel) {
                // Remembered per view model, so recompositions reuse one dismiss callback instead
                // of creating a new one.
                UpdateAuthorizationInfoClickAction(
                    viewModel,
                    onClick = { UpdateAuthorizationInfoScreenUiActions.DismissUpdateBirthDateBottomSheet }
                )
            },
            content = UpdateAuthorizationInfoComposeLambda(uiModel, viewModel),
        )

        val onlineChatBottomSheetState = rememberBottomSheetState()

        // Same pattern as the birth-date sheet, driven by the chat sheet's own model value.
        LaunchedEffect(uiModel.onlineChatBottomSheetValue) {
            if (uiModel.onlineChatBottomSheetValue == BottomSheetValue.Expanded) {
                onlineChatBottomSheetState.expand()
            } else {
                onlineChatBottomSheetState.collapse()
            }
        }

        Bit24ProBottomSheet(
            screenState = onlineChatBottomSheetState,
            onDismissRequest = remember(viewModel) {
                UpdateAuthorizationInfoClickAction(
                    viewModel,
                    onClick = { UpdateAuthorizationInfoScreenUiActions.DismissOnlineChatBDottomSheet }
                )
            },
            content = UpdateAuthorizationInfoSupportContent(
                coroutineScope = coroutineScope,
                context = context,
                viewModel = viewModel,
            ),
        )
    }
}

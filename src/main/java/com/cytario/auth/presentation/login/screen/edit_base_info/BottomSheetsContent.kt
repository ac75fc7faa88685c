/*
 * Builds the composable content lambda that hosts two bottom sheets for the edit-base-info login
 * screen: topSheetState follows the ui model's date-picker value and bottomSheetState follows its
 * why-this-info value. The ui model drives each sheet, and a LaunchedEffect for each one expands
 * or collapses it. The snackbar host argument is ignored.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import app.ui.composable.ScreenLambda

/**
 * When the model is null nothing is composed, so neither sheet nor its effect exists until a ui
 * model arrives.
 */
internal fun BottomSheetsContent(
  topSheetState: BottomSheetState,
  viewModel: LoginEditBaseInfoScreenViewModel,
  bottomSheetState: BottomSheetState,
): @Composable() (LoginEditBaseInfoScreenUiModel?, SnackbarHostState) -> Unit = lambda@ { model, _ ->
  if (model != null) {
    // The effect is keyed on the model value, so it restarts only when that value changes. Any
    // value other than Expanded collapses the sheet.
    LaunchedEffect(model.datePickerSheetValue) {
      // Bring the sheet to the value requested by the ui model
      if (model.datePickerSheetValue == BottomSheetValue.Expanded) topSheetState.expand() else topSheetState.collapse()
    }
    // Dismiss callbacks are remembered per viewModel, so the same instance is reused across
    // recompositions until the viewModel changes.
    Bit24ProBottomSheet(
      sheetState = topSheetState,
      onDismiss = remember(viewModel) { ActionLambda(viewModel, 3) },
      content = ScreenLambda(13, viewModel, model)
    )

    LaunchedEffect(model.whyThisInfoNeededSheetValue) {
      // Bring the sheet to the value requested by the ui model
      if (model.whyThisInfoNeededSheetValue == BottomSheetValue.Expanded) bottomSheetState.expand() else bottomSheetState.collapse()
    }
    Bit24ProBottomSheet(
      sheetState = bottomSheetState,
      onDismiss = remember(viewModel) { ActionLambda(viewModel, 4) },
      content = WhyThisInfoSheetContent(viewModel)
    )
  }
}

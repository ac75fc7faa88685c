/*
 * Draws three bottom sheets for this step: a birth date picker, a specialization sheet holding
 * UserInfoBottomSheets, and a base info edit sheet. Each sheet state is remembered here but moved
 * only by a LaunchedEffect keyed on its own UI model field. Dismissals are reported to the view
 * model rather than changing that field here.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.DialogSheetBehaviors
import com.dokar.sheets.rememberBottomSheetState

internal class RegisterUpdateUserInfoBottomSheets(
    private val viewModel: RegisterUpdateUserInfoScreenViewModel
) {

    @Composable
    operator fun invoke(
        uiModel: RegisterUpdateUserInfoScreenUiModel?,
        snackBarState: SnackbarHostState
    ) {
        // With no model yet, nothing is drawn and no sheet state is remembered.
        if (uiModel == null) return

        val birthDatePickerSheetState: BottomSheetState = rememberBottomSheetState()

        // Moves the sheet to the value requested by the model
        LaunchedEffect(uiModel.showBirthDatePickerSheetValue) {
            // Any value other than Expanded collapses the picker, and the effect restarts only
            // when this model field changes.
            if (uiModel.showBirthDatePickerSheetValue == BottomSheetValue.Expanded) {
                birthDatePickerSheetState.expand()
            } else {
                birthDatePickerSheetState.collapse()
            }
        }

        // Dismissing sends false to the view model, and this code moves the sheet again only
        // through the effect above.
        Bit24ProBottomSheet(
            sheetState = birthDatePickerSheetState,
            onDismissRequest = {
                viewModel.changeValueForBirthDatePickerSheetValueTo(
                    value = false
                )
            }
        ) {
            BirthDatePickerContent(
                uiModel = uiModel,
                viewModel = viewModel
            )
        }

        val userInfoSheetState = rememberBottomSheetState()

        // This follows the picker's pattern, keyed on the specialization field, and a dismissal
        // sets that field to Collapsed.
        LaunchedEffect(uiModel.specializationManageSheetValue) {
            if (uiModel.specializationManageSheetValue == BottomSheetValue.Expanded) {
                userInfoSheetState.expand()
            } else {
                userInfoSheetState.collapse()
            }
        }

        Bit24ProBottomSheet(
            sheetState = userInfoSheetState,
            onDismissRequest = {
                viewModel.setSpecializationSheetValueTo(
                    value = BottomSheetValue.Collapsed
                )
            }
        ) {
            UserInfoBottomSheets(
                viewModel = viewModel
            )
        }

        // The check lambda below is remembered once, so it reads the model field through this
        // updated state to see the current value instead of the first one.
        val latestUpdateUserInfoSheetValue = rememberUpdatedState(uiModel.updateUserInfoSheetState)
        // The sheet starts expanded, and the check refuses every change while the model asks for
        // Expanded and accepts any change otherwise.
        val updateUserInfoSheetState = rememberBottomSheetState(BottomSheetValue.Expanded) {
            if (latestUpdateUserInfoSheetValue.value == BottomSheetValue.Expanded) {
                false
            } else {
                true
            }
        }

        LaunchedEffect(uiModel.updateUserInfoSheetState) {
            if (uiModel.updateUserInfoSheetState == BottomSheetValue.Expanded) {
                updateUserInfoSheetState.expand()
            } else {
                updateUserInfoSheetState.collapse()
            }
        }

        // Back press and outside taps cannot collapse this sheet and no dismiss callback is given,
        // so it is closed through the model field.
        Bit24ProBottomSheet(
            sheetState = updateUserInfoSheetState,
            behaviors = DialogSheetBehaviors(
                collapseOnBackPress = false,
                collapseOnClickOutside = false
            )
        ) {
            EditBaseInfoSheet(
                viewModel = viewModel
            )
        }
    }
}

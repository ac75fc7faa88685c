/*
 * Shows the consent-video bottom sheet while a UI model is present, with the model deciding where
 * the sheet sits and whether it may collapse. The sheet state is created once, and an effect
 * animates it to the model's value each time that value changes. Dismissal goes back to the view
 * model instead of closing the sheet directly, and the sheet then follows the updated model.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.DialogSheetBehaviors

class ScanFaceSheetContent(
    private val viewModel: SmartAuthorizationScanFaceScreenViewModel,
) : @Composable (model: SmartAuthorizationScanFaceScreenUiModel?, snackbarHostState: SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(
        model: SmartAuthorizationScanFaceScreenUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        model?.let { model ->
            val currentModel by rememberUpdatedState(model)
            val sheetState = remember {
                // A move to Collapsed is refused while canCollapseConsentVideoBottomSheet is
                // false, and moves to any other value are always allowed.
                BottomSheetState(BottomSheetValue.Collapsed) { target ->
                    target != BottomSheetValue.Collapsed || currentModel.canCollapseConsentVideoBottomSheet
                }
            }

            // Keyed on the value, so the animation restarts only when the model asks for a
            // different position.
            LaunchedEffect(model.consentVideoBottomSheetValue) {
                sheetState.animateTo(model.consentVideoBottomSheetValue)
            }

            Bit24ProBottomSheet(
                state = sheetState,
                sheetBehaviors = DialogSheetBehaviors(),
                onDismissRequest = {
                    viewModel.onChangeConsentVideoModalVisibility(
                        BottomSheetValue.Collapsed
                    )
                },
                content = {
                    VideoInstructionsSheetContent(
                        viewModel = viewModel,
                    )
                },
            )
        }
    }
}

/*
 * Draws the scan-ID-card screen body only when a model exists, handing ScanIdCardContent the
 * model, the view model's sendAction, the current sheet-visibility flag and both callbacks.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ScanIdCardScreenContent(
    val viewModel: SmartAuthorizationScanIdCardScreenViewModel,
    val onEvent: (SmartAuthorizationScanIdCardScreenContract.Effect) -> Unit,
    val onNavigate: (SmartAuthorizationScanIdCardScreenContract.ScreenNavigation) -> Unit,
    val sheetVisibleState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(uiModel: SmartAuthorizationScanIdCardScreenUiModel?, snackbarHostState: SnackbarHostState) {
        if (uiModel != null) {
            // Keyed on viewModel, so the same function reference survives recompositions until the
            // view model instance changes.
            val onAction = remember(viewModel) { viewModel::sendAction }
            ScanIdCardContent(uiModel = uiModel, onAction = onAction, sheetVisibleState = sheetVisibleState.value, onEvent=onEvent, onNavigate)
        }
    }
}

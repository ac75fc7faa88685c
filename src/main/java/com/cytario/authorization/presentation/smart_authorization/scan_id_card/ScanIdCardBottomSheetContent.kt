package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.cytario.authorization.presentation.component.bottomsheet.RequestPermissionsBottomSheet
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

class ScanIdCardBottomSheetContent(
    val viewModel: SmartAuthorizationScanIdCardScreenViewModel,
) {
    @Composable
    operator fun invoke(uiModel: SmartAuthorizationScanIdCardScreenUiModel?){
        if (uiModel != null) {
            // The sheet state is created once and starts collapsed; its confirm check reads the
            // latest uiModel: it may expand, and collapse
            // only once the permissions are granted.
            val currentUiModel = rememberUpdatedState<SmartAuthorizationScanIdCardScreenUiModel>(uiModel)
            val state = remember { BottomSheetState(BottomSheetValue.Collapsed) { it == BottomSheetValue.Expanded || currentUiModel.value.isAllPermissionsGranted } }
            val permissionSheetValue = uiModel.permissionSheetValue
            // The sheet effect runs again only when permissionSheetValue changes, not on every new
            // ui model.
            LaunchedEffect(permissionSheetValue){
                SmartAuthorizationScanIdCardScreenSheetEffect(uiModel, state)
            }
            // The sheet is removed from composition entirely once all permissions are granted.
            if (!uiModel.isAllPermissionsGranted) {
                Bit24ProBottomSheet(
                    sheetState = state,
                    content = {
                        IdCardPermissionSheetContent(viewModel = viewModel)
                    }
                )
            }
        }
    }
}

/** Moves the permission sheet to the value the model asks for (the sheet's own effect). */
suspend fun SmartAuthorizationScanIdCardScreenSheetEffect(uiModel: SmartAuthorizationScanIdCardScreenUiModel, state: BottomSheetState) {
    when (uiModel.permissionSheetValue) {
        BottomSheetValue.Expanded -> state.expand()
        BottomSheetValue.Collapsed -> state.collapse()
        else -> Unit
    }
}

/** The permission sheet's content: its close and request buttons send the view model's actions. */
@Composable
fun IdCardPermissionSheetContent(viewModel: SmartAuthorizationScanIdCardScreenViewModel) {
    RequestPermissionsBottomSheet(
        { viewModel.onAction(SmartAuthorizationScanIdCardScreenUiActions.ClosePermissionSheet) },
        { viewModel.onAction(SmartAuthorizationScanIdCardScreenUiActions.RequestPermission) },
    )
}

package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.DialogSheetBehaviors

class ScanIdCardBottomSheetContent(
    val viewModel: SmartAuthorizationScanIdCardScreenViewModel,
) {
    @Composable
    operator fun invoke(uiModel: SmartAuthorizationScanIdCardScreenUiModel?, snackbarHostState: SnackbarHostState){
        if (uiModel != null) {
            // The sheet state is created once and starts collapsed; its confirm check reads the
            // uiModel captured at first composition, not later models.
            val state = remember { BottomSheetState(BottomSheetValue.Collapsed) { uiModel.isAllPermissionsGranted } }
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
                    dialogSheetBehaviors = DialogSheetBehaviors(
                        moveResizeEnabled = false,
                        isAccessibilityTitleEnabled = true,
                        isAutoTitleJobEnabled = true,
                    ),
                    content = {
                        IdCardPermissionSheetContent(viewModel = viewModel)
                    }
                )
            }
        }
    }
}

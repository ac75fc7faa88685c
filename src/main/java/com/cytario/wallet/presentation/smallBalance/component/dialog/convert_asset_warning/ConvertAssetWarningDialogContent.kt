package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.services.lite.otc.domain.entity.SmallBalance

// Content shown for the dialog's sticky state; nothing is drawn while there is no ui model.
internal fun convertAssetWarningDialogStickyContent(
    smallBalance: SmallBalance,
    viewModel: ConvertAssetWarningDialogViewModel
): @Composable (ConvertAssetWarningDialogUiModel?, SnackbarHostState) -> Unit = { model, _ ->
    model?.let {
        // The balance is passed to the content directly, while button state comes from the ui
        // model.
        ConvertAssetWarningDialogContent(
            smallBalance = smallBalance,
            uiModel = it,
            actionManger = viewModel::sendAction
        )
    }
}

package com.cytario.multi_wallet.presentation.tabs.myAssetsSheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.model.WalletType
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
internal fun MyAssetsSheet(
    walletType: WalletType,
    viewModel: MyAssetsSheetViewModel = hiltViewModel(),
    onDismissSheet: () -> Unit,
) {

    // Keyed on Unit, so assets load once when the sheet enters composition and state is reset when
    // it leaves, even if walletType changes meanwhile.
    DisposableEffect(Unit) {
        viewModel.sendAction(MyAssetsSheetUiAction.GetAssets(walletType))
        onDispose {
            viewModel.sendAction(MyAssetsSheetUiAction.OnResetData)
        }
    }

    // Tapping outside the sheet resets state before dismissing, so the next opening starts again
    // from the first page.
    CommonScreen(
        state = viewModel.uiState.collectAsStateWithLifecycle(),
        pagingInfo = viewModel.pages,
        sendAction = viewModel::sendAction,
        // Only the top corners are rounded, as the sheet is anchored to the bottom
        shape = RoundedCornerShape(
            topStart = currentProDimensions.sheetCornerRadius,
            topEnd = currentProDimensions.sheetCornerRadius
        ),
        containerColor = Bit24Theme.colors.sheetBackground,
        containerToClick = {
            viewModel.sendAction(MyAssetsSheetUiAction.OnResetData)
            onDismissSheet()
        },
        listContent = { uiModel, _ ->
            assetItems(uiModel, walletType, viewModel::sendAction)
        }
    )
}

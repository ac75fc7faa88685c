package com.cytario.multi_wallet.presentation.tabs.myAssetsSheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.model.WalletType
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.component.MyAssetItem
import ir.myter.bit24.R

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

    // The sheet's own close resets state before dismissing, so the next opening starts again
    // from the first page.
    CommonScreen(
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        onAction = viewModel::sendAction,
        fillParent = false,
        // Only the top corners are rounded, as the sheet is anchored to the bottom
        shape = RoundedCornerShape(
            topStart = currentProDimensions.sheetCornerRadius,
            topEnd = currentProDimensions.sheetCornerRadius
        ),
        backgroundColor = Bit24Theme.colors.sheetBackground,
        listContent = { uiModel, _ ->
            assetItems(uiModel, walletType, viewModel::sendAction)
        }
    )
}

/**
 * The sheet's body (lost; written from the view model's actions and the compiled row lambda): the
 * search field, whose query the view model searches after a pause, then the wallet's coins, a
 * MyAssetItem each (it draws its own divider); reaching the last row asks for the next page.
 */
private fun LazyListScope.assetItems(
    uiModel: MyAssetsSheetUiModel?,
    walletType: WalletType,
    sendAction: (MyAssetsSheetUiAction) -> Unit,
) {
    if (uiModel == null) return
    item {
        Bit24ProNewTextField(
            text = uiModel.searchQuery,
            modifier = Modifier.fillMaxWidth().padding(currentProDimensions.pagePadding),
            onValueChanged = { sendAction(MyAssetsSheetUiAction.OnSearchQueryEntered(it)) },
            singleLine = true,
            maxLines = 1,
            properties = createTextFieldProperties(size = TextFieldSize.Medium),
            curveType = CurveType.Full,
            placeholderRes = R.string.searchNameSymbol,
        )
    }
    addPagingItems(
        pagingState = uiModel.pagingState,
        callPagingApi = { sendAction(MyAssetsSheetUiAction.GetAssets(walletType)) },
        content = { asset, _ -> MyAssetItem(Modifier, asset) },
        showDividers = false,
    )
}

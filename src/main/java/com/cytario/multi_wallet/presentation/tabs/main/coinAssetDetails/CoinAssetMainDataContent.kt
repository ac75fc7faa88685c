package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.CoinAssetMainData
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Header block for one asset. Every nullable text value falls back to "-" so the layout never
 * shows an empty field when assetDetails or symbol is missing.
 */
@Composable
internal fun LazyItemScope.CoinAssetMainDataContent(
    uiModel: CoinAssetDetailsUiModel,
    viewModel: CoinAssetDetailsViewModel,
    scope: CoroutineScope,
    sheetState: BottomSheetState,
) {
    CoinAssetMainData(
        assets = uiModel.assetDetails?.availableValue.orPlaceholder("-"),
        locked = uiModel.assetDetails?.locked.orPlaceholder("-"),
        isIrt = uiModel.isIrt,
        depositButton = uiModel.depositButtonViewState,
        withdrawButton = uiModel.withdrawButtonViewState,
        symbol = uiModel.symbol.orPlaceholder("-"),
        priceInIrt = uiModel.assetDetails?.eachPriceInIrt.orPlaceholder("-"),
        percent24H = uiModel.assetDetails?.change24hr.orPlaceholder("-"),
        showAssets = uiModel.showAssets,
        isPercentIncreasing = uiModel.isPercentIncreasing,
        icon = uiModel.assetCoin?.logo,
        mainValue = uiModel.assetDetails?.value.orPlaceholder("-"),
        irtValue = uiModel.assetDetails?.valueInIrt.orPlaceholder("-"),
        onDeposit = remember(uiModel, viewModel, scope) { FilterTabSelectAction(uiModel, viewModel, scope) },
        onWithdraw = remember(viewModel){ CoinAssetDetailsActionCallback(viewModel, 8) },
        onDetail= remember(uiModel, viewModel, scope, sheetState) { DepositClickAction(
            uiModel,
            viewModel,
            scope,
            sheetState
        ) }
    )

}

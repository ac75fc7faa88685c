/*
 * Renders one of two lazy-list items on the main wallet tab: the wallet asset data section or the
 * assets allocation section. The private mode field picks which one, and it is set only by the
 * public constructor that is called. Both branches read their data from the UI model. Their
 * callbacks are action objects that wrap the view model, or the coroutine scope and bottom sheet
 * state, and each gets its own integer. Every callback is remembered, keyed on the objects it
 * wraps.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.core.ui.chart.previewChartEntries
import com.cytario.core.ui.chart.previewChartEntryModelProducer
import com.cytario.multi_wallet.presentation.tabs.component.AssetsAllocationSection
import com.cytario.multi_wallet.presentation.tabs.main.component.MainWalletAssetDataSection
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * The two public constructors take the same types in a different order. Argument order alone
 * decides the mode: the view model as second argument gives mode 0, and as last argument gives
 * mode 1.
 */
class MainWalletLazyItemContent private constructor(
    private val mode: Int,
    val uiModel: MainWalletUiModel,
    val viewModel: MainWalletTabViewModel,
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
) : @Composable LazyItemScope.() -> Unit {

    // Wallet asset data item
    constructor(
        uiModel: MainWalletUiModel,
        viewModel: MainWalletTabViewModel,
        scope: CoroutineScope,
        sheetState: BottomSheetState,
    ) : this(0, uiModel, viewModel, scope, sheetState)

    // Assets allocation item
    constructor(
        uiModel: MainWalletUiModel,
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        viewModel: MainWalletTabViewModel,
    ) : this(1, uiModel, viewModel, scope, sheetState)

    /**
     * The action handlers implement (Any?) -> Any?, but the sections expect (Any?) -> Unit.
     * Because of erasure the unchecked cast succeeds at runtime, and the sections ignore the
     * returned value.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Only mode 0 selects the asset data section. Every other value falls to the allocation
        // branch.
        when (mode) {
            // The section's first argument is null. The sheet action wraps scope and sheet state,
            // so it is rebuilt only when either of them changes.
            0 -> MainWalletAssetDataSection(
                null,
                uiModel.walletDataHolder,
                uiModel.selectedAssetBase,
                uiModel.showAssets,
                uiModel.withdrawButtonViewState,
                remember(viewModel) { MainWalletTabViewModelAction(viewModel, 16) },
                remember(viewModel) { MainWalletTabViewModelAction(viewModel, 17) },
                remember(viewModel) { MainWalletTabActionHandler(viewModel, 5) } as (Any?) -> Unit,
                remember(scope, sheetState) { MainWalletSheetAction(scope, sheetState, 4) },
                remember(viewModel) { MainWalletTabViewModelAction(viewModel, 18) },
                remember(viewModel) { MainWalletTabViewModelAction(viewModel, 19) },
                remember(viewModel) { MainWalletTabViewModelAction(viewModel, 20) },
            )

            else -> AssetsAllocationSection(
                null,
                uiModel.showAssets,
                WalletType.User,
                uiModel.chartType,
                uiModel.walletDataHolder.walletListState,
                previewChartEntryModelProducer,
                previewChartEntries,
                null,
                uiModel.otherAssetsData,
                null,
                null,
                false,
                uiModel.assetScattering,
                remember(scope, sheetState) { MainWalletSheetAction(scope, sheetState, 0) },
                remember(viewModel) { MainWalletTabViewModelAction(viewModel, 12) },
                remember(viewModel) { MainWalletTabActionHandler(viewModel, 3) } as (Any?) -> Unit,
                remember(viewModel) { MainWalletTabViewModelAction(viewModel, 13) },
                uiModel.smallBalanceCount,
                remember(viewModel) { MainWalletTabActionHandler(viewModel, 4) } as (Any?) -> Unit,
            )
        }
    }

}

/*
 * Runs one of four tab actions chosen by mode. The first constructor sets modes 0, 1 and 2, which
 * build a block from the sheet state and the transfer, spot or deposit history view model, then
 * pass it to BuildersKt.c on the scope. The second constructor fixes mode 3. That mode repeats the
 * deposit-click choice: send OnDepositClicked, or build a block around the view model.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class FilterTabSelectAction implements Function0 {

    public final int mode;
    /**
     * Holds a BottomSheetState for modes 0 to 2 and a CoinAssetDetailsUiModel for mode 3. invoke
     * casts it according to mode, so the constructor used and the mode must agree, or the cast
     * throws ClassCastException.
     */
    public final Object model;
    public final CoroutineScope scope;
    /**
     * Declared as BaseViewModel. Each branch casts it to the concrete type it needs; for example,
     * mode 1 expects a SpotHistoryViewModel and mode 0 a TransferHistoryViewModel.
     */
    public final BaseViewModel viewModel;

    /**
     * Callers must pass 0, 1 or 2 here. Any other value reaches the default branch, which casts
     * the stored sheet state to CoinAssetDetailsUiModel.
     */
    public FilterTabSelectAction(CoroutineScope scope, BottomSheetState sheetState, BaseViewModel model, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.model = sheetState;
        this.viewModel = model;
    }

    public FilterTabSelectAction(CoinAssetDetailsUiModel uiModel, CoinAssetDetailsViewModel viewModel, CoroutineScope scope) {
        this.mode = 3;
        this.model = uiModel;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {

        switch (mode) {

            case 0: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$6$2$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$6$2$1$1((BottomSheetState) model,
                                (TransferHistoryViewModel) viewModel, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            case 1: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$5$2$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$5$2$1$1((BottomSheetState) model,
                                (SpotHistoryViewModel) viewModel, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            case 2: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$3$2$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$3$2$1$1((BottomSheetState) model,
                                (DepositHistoryViewModel) viewModel, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            // Reached by mode 3 and by any value outside 0 to 2. Unlike the false path of
            // DepositClickAction, this block is built from the view model, not from a sheet state.
            default: {
                CoinAssetDetailsUiModel uiModel = (CoinAssetDetailsUiModel) model;
                CoinAssetDetailsViewModel viewModel = (CoinAssetDetailsViewModel) this.viewModel;

                if (uiModel.isIrt) {
                    viewModel.onAction(CoinAssetDetailsUiAction.OnDepositClicked.INSTANCE);
                } else {
                    CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$5$1$1$1$1$1$1$1 block =
                            new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$5$1$1$1$1$1$1$1(viewModel, null);
                    BuildersKt.c(scope, null, null, block, 3);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}

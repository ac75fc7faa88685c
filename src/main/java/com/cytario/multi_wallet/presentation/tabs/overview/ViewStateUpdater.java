/*
 * Zero-argument action tied to the overview view model that reads the current
 * WalletOverviewTabUiModel. One variant writes back a copy set to loading. The other returns a
 * copy set to content inside StickyState.Success and leaves the stored model as it was.
 */
package com.cytario.multi_wallet.presentation.tabs.overview;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewStateUpdater implements Function0 {
    // 0 marks the view state as loading, anything else produces a content state
    public final int variant;
    public final WalletOverviewTabViewModel viewModel;

    public ViewStateUpdater(WalletOverviewTabViewModel walletOverviewTabViewModel, int i) {
        this.variant = i;
        this.viewModel = walletOverviewTabViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                BaseViewModel baseViewModel = this.viewModel;
                WalletOverviewTabUiModel walletOverviewTabUiModel = (WalletOverviewTabUiModel) baseViewModel.getUiState().getUiModel();
                // With no current model nothing is written, and Unit.a is still returned.
                if (walletOverviewTabUiModel != null) {
                    // Only the ViewState.Loading argument is applied. copy$default takes the
                    // remaining fields from the current model as the trailing mask selects, so the
                    // other arguments are placeholders.
                    baseViewModel.setUiModel(WalletOverviewTabUiModel.copy$default(walletOverviewTabUiModel, false, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, 6291455));
                }
                return Unit.a;
            }
            default: {
                WalletOverviewTabUiModel walletOverviewTabUiModel = (WalletOverviewTabUiModel) this.viewModel.getUiState().getUiModel();
                // A null model yields StickyState.Success holding null. This branch sets
                // ViewState.Content at an earlier argument position than the loading branch does,
                // with a different mask.
                return new StickyState.Success<>(walletOverviewTabUiModel != null ? WalletOverviewTabUiModel.copy$default(walletOverviewTabUiModel, false, false, null, null, null, null, ViewState.Content.INSTANCE, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 8388543) : null);
            }
        }
    }
}

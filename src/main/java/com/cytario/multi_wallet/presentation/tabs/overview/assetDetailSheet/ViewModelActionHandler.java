/*
 * Bundles many of the view model's small lambdas into one Function0, with the kind fixed at
 * construction choosing which body runs. Kinds 0 to 3 launch a coroutine in the view model's
 * scope. Kinds 4 and 5 forward a click action to reduceState. Kinds 8 and 9 return the IRT deposit
 * or withdraw status use case result, and kind 11 emits navigation to the withdraw screen. Kinds
 * 6, 7, 10 and 12 return a StickyState.Success wrapping a copy of the current UI model with some
 * view states set to Loading, and any other kind sets one to Content.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet;

import androidx.lifecycle.ViewModelKt;

import com.cytario.core.navigation.NavRoutes;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.LooseState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ViewModelActionHandler implements Function0 {
    /**
     * Any value not matched by a case, including negatives, runs the default branch.
     */
    public final int kind;
    public final CryptoAssetDetailsSheetViewModel viewModel;

    public ViewModelActionHandler(CryptoAssetDetailsSheetViewModel cryptoAssetDetailsSheetViewModel, int kind) {
        this.kind = kind;
        this.viewModel = cryptoAssetDetailsSheetViewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CryptoAssetDetailsSheetViewModel cryptoAssetDetailsSheetViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // The coroutine is launched in viewModelScope, so it is cancelled when the view
                // model is cleared. invoke returns Unit at once without waiting for the coroutine
                // to finish.
                BuildersKt.c(ViewModelKt.getViewModelScope(cryptoAssetDetailsSheetViewModel), null, null, new CryptoAssetDetailsSheetViewModel$checkUserStatus$1$1(cryptoAssetDetailsSheetViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c(ViewModelKt.getViewModelScope(cryptoAssetDetailsSheetViewModel), null, null, new CryptoAssetDetailsSheetViewModel$checkUserStatus$2$1(cryptoAssetDetailsSheetViewModel, null), 3);
                return Unit.INSTANCE;
            case 2:
                BuildersKt.c(ViewModelKt.getViewModelScope(cryptoAssetDetailsSheetViewModel), null, null, new CryptoAssetDetailsSheetViewModel$checkUserStatus$3$1(cryptoAssetDetailsSheetViewModel, null), 3);
                return Unit.INSTANCE;
            case 3:
                BuildersKt.c(ViewModelKt.getViewModelScope(cryptoAssetDetailsSheetViewModel), null, null, new CryptoAssetDetailsSheetViewModel$reduceState$14$1(cryptoAssetDetailsSheetViewModel, null), 3);
                return Unit.INSTANCE;
            case 4:
                cryptoAssetDetailsSheetViewModel.reduceState(CryptoAssetDetailsSheetUiAction.OnProTradeClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                cryptoAssetDetailsSheetViewModel.reduceState(CryptoAssetDetailsSheetUiAction.OnWithdrawClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // A null UI model stays null, so the result is a Success holding no model rather
                // than an error.
                CryptoAssetDetailsSheetUiModel cryptoAssetDetailsSheetUiModel = (CryptoAssetDetailsSheetUiModel) cryptoAssetDetailsSheetViewModel.getStickyState().getUiModel();
                if (cryptoAssetDetailsSheetUiModel != null) {
                    cryptoAssetDetailsSheetUiModel = CryptoAssetDetailsSheetUiModel.copyWith(cryptoAssetDetailsSheetUiModel, null, null, ViewState.Loading.INSTANCE, null, false, null, null, 123);
                }
                // The new state is only returned here, not published, so whoever calls invoke has
                // to emit it.
                return new StickyState.Success(cryptoAssetDetailsSheetUiModel);
            case 7:
                CryptoAssetDetailsSheetUiModel cryptoAssetDetailsSheetUiModel2 = (CryptoAssetDetailsSheetUiModel) cryptoAssetDetailsSheetViewModel.getStickyState().getUiModel();
                // Unlike case 6, this sets three view-state arguments to Loading in a single copy,
                // so those parts of the sheet switch to loading together.
                CryptoAssetDetailsSheetUiModel updatedModel = cryptoAssetDetailsSheetUiModel2 != null ? CryptoAssetDetailsSheetUiModel.copyWith(cryptoAssetDetailsSheetUiModel2, ViewState.Loading.INSTANCE, ViewState.Loading.INSTANCE, null, ViewState.Loading.INSTANCE, false, null, null, 116) : null;
                return new StickyState.Success(updatedModel);
            case 8:
                // The use case result becomes invoke's Object return value, so the caller must
                // cast it back to the use case's type.
                return cryptoAssetDetailsSheetViewModel.irtDepositStatusUseCase.execute();
            case 9:
                return cryptoAssetDetailsSheetViewModel.irtWithdrawStatusUseCase.execute();
            case 10:
                CryptoAssetDetailsSheetUiModel cryptoAssetDetailsSheetUiModel3 = (CryptoAssetDetailsSheetUiModel) cryptoAssetDetailsSheetViewModel.getStickyState().getUiModel();
                // This follows case 7 but leaves the fourth view-state argument untouched, marking
                // only the first two as Loading.
                CryptoAssetDetailsSheetUiModel partlyLoadingModel = cryptoAssetDetailsSheetUiModel3 != null ? CryptoAssetDetailsSheetUiModel.copyWith(cryptoAssetDetailsSheetUiModel3, ViewState.Loading.INSTANCE, ViewState.Loading.INSTANCE, null, null, false, null, null, 124) : null;
                return new StickyState.Success(partlyLoadingModel);
            case 11:
                // The withdraw-screen navigation goes out on the loose-state channel instead of
                // changing the sticky UI model.
                cryptoAssetDetailsSheetViewModel.sendLooseState(new LooseState.Navigation(new NavRoutes.Wallet.WithdrawScreenRoute(true), null, false, 126));
                return Unit.INSTANCE;
            case 12:
                CryptoAssetDetailsSheetUiModel cryptoAssetDetailsSheetUiModel4 = (CryptoAssetDetailsSheetUiModel) cryptoAssetDetailsSheetViewModel.getStickyState().getUiModel();
                if (cryptoAssetDetailsSheetUiModel4 != null) {
                    // Case 12 and the default branch change the same fourth view-state argument
                    // with the same mask. Case 12 sets it to Loading and the default sets it to
                    // Content, so together they toggle that part of the sheet.
                    cryptoAssetDetailsSheetUiModel4 = CryptoAssetDetailsSheetUiModel.copyWith(cryptoAssetDetailsSheetUiModel4, null, null, null, ViewState.Loading.INSTANCE, false, null, null, 119);
                }
                return new StickyState.Success(cryptoAssetDetailsSheetUiModel4);
            default:
                CryptoAssetDetailsSheetUiModel cryptoAssetDetailsSheetUiModel5 = (CryptoAssetDetailsSheetUiModel) cryptoAssetDetailsSheetViewModel.getStickyState().getUiModel();
                if (cryptoAssetDetailsSheetUiModel5 != null) {
                    cryptoAssetDetailsSheetUiModel5 = CryptoAssetDetailsSheetUiModel.copyWith(cryptoAssetDetailsSheetUiModel5, null, null, null, ViewState.Content.INSTANCE, false, null, null, 119);
                }
                return new StickyState.Success(cryptoAssetDetailsSheetUiModel5);
        }
    }
}

/*
 * Maps one view model and an int variant to a zero-argument callback, so the screen can hold many
 * distinct actions as Function0 values backed by one class. Variants 0 to 3 hand a reduceState
 * block built on the view model to BuildersKt.c with the view model's scope, and variant 3 checks
 * canWithdraw first. Variants 4 to 12 forward one or two UI actions through sendAction, while 13
 * and 14 return what the user info and auth status use cases give. Variants 15 to 18 and the
 * default return a StickyState.Success wrapping a copy of the current UI model with chosen slots
 * set to Loading or Content.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import androidx.lifecycle.ViewModelKt;

import com.cytario.core.navigation.NavRoutes;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.LooseState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

// Several view model callbacks share this class; the variant picks the one that runs.
public final class CoinAssetDetailsActionCallback implements Function0 {
    /**
     * Chooses the branch of invoke; 0 to 18 each have a case, and any other value, negative
     * included, falls to the default branch.
     */
    public final int variant;
    /**
     * Every branch reads from or sends to this view model, and the callback keeps the reference it
     * was given, so state read in invoke is what the view model holds at call time.
     */
    public final CoinAssetDetailsViewModel viewModel;

    public CoinAssetDetailsActionCallback(CoinAssetDetailsViewModel coinAssetDetailsViewModel, int i) {
        this.variant = i;
        this.viewModel = coinAssetDetailsViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        CoinAssetDetailsViewModel coinAssetDetailsViewModel = this.viewModel;
        switch (i) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // Case 0 passes the view model's scope and a fresh reduceState$4$1 block to
                // BuildersKt.c, with null, null and 3 as they stand, and returns Unit; no result
                // of that block comes back through this callback.
                BuildersKt.c(ViewModelKt.getViewModelScope(coinAssetDetailsViewModel), null, null, new CoinAssetDetailsViewModel$reduceState$4$1(coinAssetDetailsViewModel, null), 3);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                // Same hand-off as case 0, with the reduceState$5$1 block; case 2 uses $6$1.
                BuildersKt.c(ViewModelKt.getViewModelScope(coinAssetDetailsViewModel), null, null, new CoinAssetDetailsViewModel$reduceState$5$1(coinAssetDetailsViewModel, null), 3);
                return unit2;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                BuildersKt.c(ViewModelKt.getViewModelScope(coinAssetDetailsViewModel), null, null, new CoinAssetDetailsViewModel$reduceState$6$1(coinAssetDetailsViewModel, null), 3);
                return unit3;
            case 3:
                Unit unit4 = Unit.INSTANCE;
                // Exactly one path runs: with canWithdraw true the withdraw route is sent as
                // navigation and the method returns, and with it false the reduceState$7$1 block
                // is handed to BuildersKt.c instead.
                if (coinAssetDetailsViewModel.canWithdraw) {
                    // WithdrawScreenRoute gets true; null, false and 126 go to the Navigation
                    // constructor as they stand.
                    LooseState.Navigation navigation = new LooseState.Navigation(new NavRoutes.Wallet.WithdrawScreenRoute(true), null, false, 126);
                    coinAssetDetailsViewModel.sendLooseState(navigation);
                    return unit4;
                }
                BuildersKt.c(ViewModelKt.getViewModelScope(coinAssetDetailsViewModel), null, null, new CoinAssetDetailsViewModel$reduceState$7$1(coinAssetDetailsViewModel, null), 3);
                return unit4;
            case 4:
                // Case 4 only sends the dismiss action; cases 9, 11 and 12 do exactly the same.
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.DismissAuthWarningDialog.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.DismissAuthWarningDialog.INSTANCE);
                // The dismiss action is sent before the navigate action, so the view model
                // receives them in that order; case 10 keeps the same order for authorization.
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.OnNavigateToEditInfo.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.OnToggleAssetViewer.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.OnWithdrawClicked.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.DismissAuthWarningDialog.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.DismissAuthWarningDialog.INSTANCE);
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.OnNavigateToAuthorization.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.DismissAuthWarningDialog.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                coinAssetDetailsViewModel.sendAction(CoinAssetDetailsUiAction.DismissAuthWarningDialog.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                // Cases 13 and 14 return the use case result itself rather than Unit, so only
                // callers that use invoke's return value get anything from these variants.
                return coinAssetDetailsViewModel.userInfoUseCase.invoke();
            case 14:
                return coinAssetDetailsViewModel.authStatusUseCase.invoke();
            case 15:
                // The UI state value may be null; the ternary then wraps null in
                // StickyState.Success instead of building a copy.
                CoinAssetDetailsUiModel coinAssetDetailsUiModel = (CoinAssetDetailsUiModel) coinAssetDetailsViewModel.getUiState().getValue();
                // copy$default gets ViewState.Loading in two slots and 65487 as its last argument;
                // cases 16 to 18 and the default differ only in which slots carry a ViewState and
                // in that trailing number.
                return new StickyState.Success(coinAssetDetailsUiModel != null ? CoinAssetDetailsUiModel.copy$default(coinAssetDetailsUiModel, null, null, null, null, ViewState.Loading.INSTANCE, ViewState.Loading.INSTANCE, null, null, false, null, null, null, null, false, false, false, 65487) : null);
            case 16:
                CoinAssetDetailsUiModel coinAssetDetailsUiModel2 = (CoinAssetDetailsUiModel) coinAssetDetailsViewModel.getUiState().getValue();
                return new StickyState.Success(coinAssetDetailsUiModel2 != null ? CoinAssetDetailsUiModel.copy$default(coinAssetDetailsUiModel2, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, false, null, null, null, null, false, false, false, 65407) : null);
            case 17:
                CoinAssetDetailsUiModel coinAssetDetailsUiModel3 = (CoinAssetDetailsUiModel) coinAssetDetailsViewModel.getUiState().getValue();
                // Case 17 puts Content in the slot where case 16 puts Loading, with the same
                // trailing 65407.
                return new StickyState.Success(coinAssetDetailsUiModel3 != null ? CoinAssetDetailsUiModel.copy$default(coinAssetDetailsUiModel3, null, null, null, null, null, null, null, ViewState.Content.INSTANCE, false, null, null, null, null, false, false, false, 65407) : null);
            case 18:
                CoinAssetDetailsUiModel coinAssetDetailsUiModel4 = (CoinAssetDetailsUiModel) coinAssetDetailsViewModel.getUiState().getValue();
                // Case 18 sets Loading in both slots of case 15 and in the slot of case 16, all in
                // one copy.
                return new StickyState.Success(coinAssetDetailsUiModel4 != null ? CoinAssetDetailsUiModel.copy$default(coinAssetDetailsUiModel4, null, null, null, null, ViewState.Loading.INSTANCE, ViewState.Loading.INSTANCE, null, ViewState.Loading.INSTANCE, false, null, null, null, null, false, false, false, 65359) : null);
            default:
                CoinAssetDetailsUiModel coinAssetDetailsUiModel5 = (CoinAssetDetailsUiModel) coinAssetDetailsViewModel.getUiState().getValue();
                // Any variant above 18 or below 0 lands here and sets Loading in the slot just
                // before the one cases 16 to 18 use.
                return new StickyState.Success(coinAssetDetailsUiModel5 != null ? CoinAssetDetailsUiModel.copy$default(coinAssetDetailsUiModel5, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, false, null, null, null, null, false, false, false, 65471) : null);
        }
    }
}

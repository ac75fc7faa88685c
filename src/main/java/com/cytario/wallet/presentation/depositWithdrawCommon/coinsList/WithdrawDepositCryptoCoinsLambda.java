/*
 * Function0 that turns its id into one call on WithdrawDepositCryptoCoinsViewModel. Ids 0 to 4
 * each send a fixed WithdrawDepositCryptoCoinsUiActions value to handleAction and return Unit. Ids
 * 2 and 3 differ only in the Boolean given to GetCryptoAssets, true and false. Any other id
 * returns a new StickyState.Success built from the current UI state instead of sending an action.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawDepositCryptoCoinsLambda implements Function0 {
    // Selects which body invoke() runs.
    public final int id;
    public final WithdrawDepositCryptoCoinsViewModel viewModel;

    public WithdrawDepositCryptoCoinsLambda(WithdrawDepositCryptoCoinsViewModel withdrawDepositCryptoCoinsViewModel, int i) {
        this.id = i;
        this.viewModel = withdrawDepositCryptoCoinsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WithdrawDepositCryptoCoinsViewModel withdrawDepositCryptoCoinsViewModel = this.viewModel;
        switch (this.id) {
            case 0:
                withdrawDepositCryptoCoinsViewModel.handleAction(WithdrawDepositCryptoCoinsUiActions.DismissAuthWarningDialogs.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                withdrawDepositCryptoCoinsViewModel.handleAction(WithdrawDepositCryptoCoinsUiActions.BuyDepositCryptoClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                withdrawDepositCryptoCoinsViewModel.handleAction(new WithdrawDepositCryptoCoinsUiActions.GetCryptoAssets(true));
                return Unit.INSTANCE;
            case 3:
                withdrawDepositCryptoCoinsViewModel.handleAction(new WithdrawDepositCryptoCoinsUiActions.GetCryptoAssets(false));
                return Unit.INSTANCE;
            case 4:
                withdrawDepositCryptoCoinsViewModel.handleAction(WithdrawDepositCryptoCoinsUiActions.DismissPasswordErrorDialog.INSTANCE);
                return Unit.INSTANCE;
            default:
                // In Kotlin's copy$default a set mask bit keeps the original value. 253 is
                // 11111101, so only the second argument, the new PagingState, is replaced. 50 is
                // 110010, so that PagingState takes true, false and false for its first, third and
                // fourth fields and keeps the rest.
                return new StickyState.Success<>(WithdrawDepositCryptoCoinsUiModel.copy$default(withdrawDepositCryptoCoinsViewModel.currentUiState(), null, PagingState.copy$default(withdrawDepositCryptoCoinsViewModel.currentUiState().pagingState, true, null, false, false, false, 0, 50), null, null, null, null, null, 253));
        }
    }
}

/*
 * Function0 that sends a copy of its stored uiModel to the view model through updateUiModel. The
 * id 0 branch and the default branch make the same call, so every id leads to the same update.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawDepositCryptoCoinsModelUpdater implements Function0 {
    // Selects which body invoke() runs.
    public final int id;
    public final WithdrawDepositCryptoCoinsUiModel uiModel;
    public final WithdrawDepositCryptoCoinsViewModel viewModel;

    public WithdrawDepositCryptoCoinsModelUpdater(int i, WithdrawDepositCryptoCoinsUiModel withdrawDepositCryptoCoinsUiModel, WithdrawDepositCryptoCoinsViewModel withdrawDepositCryptoCoinsViewModel) {
        this.id = i;
        this.viewModel = withdrawDepositCryptoCoinsViewModel;
        this.uiModel = withdrawDepositCryptoCoinsUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        WithdrawDepositCryptoCoinsViewModel withdrawDepositCryptoCoinsViewModel = this.viewModel;
        WithdrawDepositCryptoCoinsUiModel withdrawDepositCryptoCoinsUiModel = this.uiModel;
        switch (i) {
            case 0:
                // 251 is 11111011 in binary; under Kotlin's copy$default rule only the third
                // argument, bit 2, is replaced, here with null, and all other fields keep
                // uiModel's values.
                withdrawDepositCryptoCoinsViewModel.updateUiModel(WithdrawDepositCryptoCoinsUiModel.copy$default(withdrawDepositCryptoCoinsUiModel, null, null, null, null, null, null, null, 251));
                return Unit.INSTANCE;
            default:
                withdrawDepositCryptoCoinsViewModel.updateUiModel(WithdrawDepositCryptoCoinsUiModel.copy$default(withdrawDepositCryptoCoinsUiModel, null, null, null, null, null, null, null, 251));
                return Unit.INSTANCE;
        }
    }
}

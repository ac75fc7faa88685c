/*
 * Runs one of three cash-withdraw reactions, chosen by kind, as a no-argument callback returning
 * Unit. Kind 0 answers the auth dialog: a registered user is routed to the authorization screen
 * and anyone else has the dialog hidden. Kind 1 and every other kind rewrite the current ui model
 * with a popup error quoting the maximum or the minimum withdrawal amount. That amount comes from
 * the captured uiModel's cashWithdrawalStatus and is formatted with digit grouping.
 */
package com.cytario.wallet.presentation.withdraw.cash;

import com.cytario.core.domain.UiText;
import com.cytario.core.domain.model.auth.AuthType;
import com.cytario.util.common.ext.NumbersExtKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawCashScreenAmountAction
        implements Function0 {

    /**
     * Selects the branch of invoke: 0 for the auth dialog, 1 for the maximum-amount message, and
     * any other value for the minimum-amount message.
     */
    public final int kind;

    public final WithdrawCashScreenViewModel viewModel;

    public final WithdrawCashScreenUiModel uiModel;

    /**
     * The two-argument form fixes kind at 0, so the callback always handles the auth dialog.
     */
    public WithdrawCashScreenAmountAction(WithdrawCashScreenUiModel uiModel, WithdrawCashScreenViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.uiModel = uiModel;
    }

    /**
     * Takes kind explicitly; pass 1 for the maximum-amount error or another nonzero value for the
     * minimum-amount error.
     */
    public WithdrawCashScreenAmountAction(WithdrawCashScreenViewModel viewModel, WithdrawCashScreenUiModel uiModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.uiModel = uiModel;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (kind) {
            case 0:
                // A registered user is sent to authorization; anyone else just closes the dialog.
                if (!(uiModel.authType instanceof AuthType.Registered)) {
                    viewModel.onAction(WithdrawCashScreenUiActions.HideAuthDialog.INSTANCE);
                    break;
                } else {
                    viewModel.onAction(WithdrawCashScreenUiActions.NavigateToAuthorizationScreen.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                WithdrawCashScreenViewModel withdrawCashScreenViewModel = viewModel;
                WithdrawCashScreenUiModel withdrawCashScreenUiModel = (WithdrawCashScreenUiModel) withdrawCashScreenViewModel.getUiState().a();
                // Only the error text changes. The copy$default mask 8063 is binary 1111101111111,
                // and its single clear bit, bit 7, matches the eighth argument, the
                // StringResource. Every other field therefore keeps its current value. A missing
                // status or maxPrice gives an empty string before grouping, and a null current
                // model leads to setUiState(null).
                withdrawCashScreenViewModel.setUiState(withdrawCashScreenUiModel != null ? WithdrawCashScreenUiModel.copy$default(withdrawCashScreenUiModel, null, false, null, null, null, null, false, new UiText.StringResource(R.string.maxWithdrawAmountIs, NumbersExtKt.formatWithGrouping((uiModel.cashWithdrawalStatus == null || (str = uiModel.cashWithdrawalStatus.maxPrice) == null) ? "" : str), 4), null, null, null, null, null, 8063) : null);
                break;
            default:
                WithdrawCashScreenViewModel withdrawCashScreenViewModel2 = viewModel;
                WithdrawCashScreenUiModel withdrawCashScreenUiModel2 = (WithdrawCashScreenUiModel) withdrawCashScreenViewModel2.getUiState().a();
                // Mirrors the maximum branch but reads minPrice and uses the minimum-amount
                // message, again with mask 8063 so that only the error field is replaced.
                withdrawCashScreenViewModel2.setUiState(withdrawCashScreenUiModel2 != null ? WithdrawCashScreenUiModel.copy$default(withdrawCashScreenUiModel2, null, false, null, null, null, null, false, new UiText.StringResource(R.string.minWithdrawAmountIs, NumbersExtKt.formatWithGrouping((uiModel.cashWithdrawalStatus == null || (str = uiModel.cashWithdrawalStatus.minPrice) == null) ? "" : str), 4), null, null, null, null, null, 8063) : null);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Dispatches one of six cash-withdraw callbacks on a single target object, with the callback
 * chosen by kind. Kinds 0 to 4 cast the target to the cash withdraw view model. They either send
 * it a ui action, which hides the auth dialog or requests details, or return the result of one of
 * its use cases: IRT asset details, IRT withdraw status or the bank account list. Any other kind
 * casts the target to a one-argument function and passes it the toggle-withdraw-all action.
 */
package com.cytario.wallet.presentation.withdraw.cash;

import com.cytario.services.sso.bankcard.domain.usecase.GetBankAccountListUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WithdrawCashScreenCallbacks
        implements Function0 {

    /**
     * The runtime type must match kind: the view model for kinds 0 to 4 and a Function1 otherwise.
     * A mismatch makes the cast throw ClassCastException.
     */
    public final Object target;
    public final int kind;

    public WithdrawCashScreenCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((WithdrawCashScreenViewModel) target).onAction(WithdrawCashScreenUiActions.HideAuthDialog.INSTANCE);
                break;
            case 1:
                ((WithdrawCashScreenViewModel) target).onAction(WithdrawCashScreenUiActions.GetDetails.INSTANCE);
                break;
            case 2:
                return ((WithdrawCashScreenViewModel) target).assetDetailsUseCase.invoke("IRT");
            case 3:
                return ((WithdrawCashScreenViewModel) target).irtWithdrawStatusUseCase.invoke();
            case 4:
                return GetBankAccountListUseCase.loadBankAccounts$default(((WithdrawCashScreenViewModel) target).bankAccountListUseCase, 1, false, 6);
            default:
                ((Function1) target).invoke(WithdrawCashScreenUiActions.ToggleWithdrawAll.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

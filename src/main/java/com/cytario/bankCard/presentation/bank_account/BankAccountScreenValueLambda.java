/*
 * Serves two unrelated callbacks from one class. With caseIndex 0, target must be the
 * BankAccountScreenViewModel, which receives OnBackClicked, and Unit is returned. Otherwise target
 * must be the BankAccountScreenUiModel, and its getPageSize is returned.
 */
package com.cytario.bankCard.presentation.bank_account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// caseIndex 0: назад во вьюмодели, иначе значение pageSize из модели экрана
public final class BankAccountScreenValueLambda implements Function0 {

    public final int caseIndex;
    /**
     * Typed as Object because its real type depends on caseIndex. A mismatch fails with
     * ClassCastException at invoke, not at construction.
     */
    public final Object target;

    public BankAccountScreenValueLambda(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    ((BankAccountScreenViewModel) target).onAction(BankAccountScreenUiActions.OnBackClicked.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                return ((BankAccountScreenUiModel) target).getPageSize();
        }
    }
}

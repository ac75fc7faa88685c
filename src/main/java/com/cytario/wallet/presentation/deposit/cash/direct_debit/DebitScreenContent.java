/*
 * Composable two-argument lambda that renders one part of the direct-debit screen from the stored
 * ui model and action callback, with kind choosing which part.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebitScreenContent implements Function2 {
    public final int kind;
    public final DepositDirectDebitScreenUiModel model;
    public final Function1 onAction;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // Both branches derive their flags from updateChangedFlags(9) and not from the
                // incoming changed argument, which invoke never reads.
                int contentFlags = RecomposeScopeImplKt.updateChangedFlags(9);
                DepositDirectDebitScreenKt.DirectDebitPageContent(this.model, this.onAction, composer, contentFlags);
                break;
            // Any kind other than 0 renders DirectDebitPageSection in place of
            // DirectDebitPageContent.
            default:
                int sectionFlags = RecomposeScopeImplKt.updateChangedFlags(9);
                DepositDirectDebitScreenKt.DirectDebitPageSection(this.model, this.onAction, composer, sectionFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    public DebitScreenContent(DepositDirectDebitScreenUiModel depositDirectDebitScreenUiModel, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.model = depositDirectDebitScreenUiModel;
        this.onAction = function1;
    }
}

/*
 * Click handler for one bank-account tab. invoke builds an OnSelectedTab action, passes it to the
 * held callback, and always returns Unit. Within this class, the tab index sent is the reverse of
 * caseIndex. BankAccountScreenTabsContent therefore builds the card tab's handler with 1 and the
 * IBAN tab's handler with 0.
 */
package com.cytario.bankCard.presentation.bank_account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// клик по вкладке: caseIndex 0 выбирает вкладку 1, иначе вкладку 0
public final class BankAccountTabSelectLambda implements Function0 {

    /**
     * Only 0 is special. Every other value, negatives included, sends tab 0.
     */
    public final int caseIndex;
    public final Function1 onTabSelected;

    public BankAccountTabSelectLambda(int caseIndex, Function1 onTabSelected) {
        this.caseIndex = caseIndex;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    BankAccountScreenUiActions.OnSelectedTab onSelectedTab = new BankAccountScreenUiActions.OnSelectedTab(1);
                    // The callback's own return value is discarded. Unit is returned after the
                    // switch no matter which branch ran.
                    onTabSelected.invoke(onSelectedTab);
                    break;
                }
            default:
                {
                    BankAccountScreenUiActions.OnSelectedTab onSelectedTab = new BankAccountScreenUiActions.OnSelectedTab(0);
                    onTabSelected.invoke(onSelectedTab);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

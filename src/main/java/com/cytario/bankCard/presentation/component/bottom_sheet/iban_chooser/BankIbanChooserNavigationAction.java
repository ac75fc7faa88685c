/*
 * Deferred click handler for the IBAN chooser: each call to invoke sends exactly one UI action
 * through the captured onAction callback. The variant fixed at construction decides which action
 * is sent.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Variants 0 and 1 request navigation to adding a bank IBAN; any other variant reloads the IBAN
 * list.
 */
public final class BankIbanChooserNavigationAction implements Function0 {
  public final int variant;

  public final Function1 onAction;

  public BankIbanChooserNavigationAction(int variant, Function1 onAction) {
    this.variant = variant;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke() {
    // Variants 0 and 1 send the same NavigateToAddBankIban action. Every other value, negatives
    // included, falls to default and sends GetBankIbanList; for example, variant 2 requests the
    // list.
    switch (variant) {
      case 0:
        Function1 function1 = this.onAction;
        function1.invoke(BankIbanChooserBottomSheetUiActions.NavigateToAddBankIban.INSTANCE);
        break;
      case 1:
        Function1 function2 = this.onAction;
        function2.invoke(BankIbanChooserBottomSheetUiActions.NavigateToAddBankIban.INSTANCE);
        break;
      default:
        Function1 function3 = this.onAction;
        function3.invoke(BankIbanChooserBottomSheetUiActions.GetBankIbanList.INSTANCE);
        break;
    }
    return Unit.INSTANCE;
  }
}

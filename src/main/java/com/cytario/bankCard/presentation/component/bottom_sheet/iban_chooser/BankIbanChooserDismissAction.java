package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 forwards to a wrapped callback; any other variant sends a dismiss action to the view
 * model.
 */
public final class BankIbanChooserDismissAction implements Function0 {
  /**
   * 0 means target is a Function0; any other value means target is the view model.
   */
  public final int variant;

  public final Object target;

  public BankIbanChooserDismissAction(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        ((Function0) this.target).invoke();
        break;
      default:
        // The cast fails with ClassCastException if target is not the view model for a non-zero
        // variant.
        BankIbanChooserBottomSheetViewModel viewModel = (BankIbanChooserBottomSheetViewModel) this.target;
        viewModel.onAction(BankIbanChooserBottomSheetUiActions.Dismiss.INSTANCE);
        break;
    }
    // Both branches return Unit so the class fits the Function0 contract.
    return Unit.INSTANCE;
  }
}

/*
 * Restart lambda for the IBAN chooser bottom sheet: when invoked with a Composer and an Integer,
 * it calls BankIbanChooserBottomSheet again with the view model it captured, and discards the
 * Integer's value.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the IBAN chooser bottom sheet for the given view model. */
public final class BankIbanChooserBottomSheetContent implements Function2 {
  public final BankIbanChooserBottomSheetViewModel viewModel;

  public BankIbanChooserBottomSheetContent(
      BankIbanChooserBottomSheetViewModel viewModel, int changed) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // The constructor's changed argument is never stored, so every replay gets its flags from
    // updateChangedFlags(1) instead.
    int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
    BankIbanChooserBottomSheetKt.BankIbanChooserBottomSheet(this.viewModel, composer, $changed);
    return Unit.INSTANCE;
  }
}

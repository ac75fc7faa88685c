/*
 * Dagger Factory type for BankIbanChooserBottomSheetViewModel; it holds no fields or injected
 * dependencies, so its get() method has nothing to pass into a constructor.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankIbanChooserBottomSheetViewModel_Factory implements Factory<BankIbanChooserBottomSheetViewModel> {
  @Override
  public final BankIbanChooserBottomSheetViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}

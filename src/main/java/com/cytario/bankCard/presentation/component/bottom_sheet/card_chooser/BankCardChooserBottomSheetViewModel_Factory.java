/*
 * Dagger factory type registered for the card chooser bottom sheet view model, with get as its
 * only entry point.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankCardChooserBottomSheetViewModel_Factory implements Factory<BankCardChooserBottomSheetViewModel> {
  @Override
  public BankCardChooserBottomSheetViewModel get() {
    throw null;
  }
}

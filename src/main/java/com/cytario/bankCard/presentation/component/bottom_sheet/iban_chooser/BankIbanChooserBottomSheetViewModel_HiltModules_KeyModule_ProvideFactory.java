/*
 * Dagger Factory behind KeyModule's provide entry for the IBAN chooser view model; get() returns
 * Boolean.TRUE on every call, and the nested InstanceHolder has no members.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankIbanChooserBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

/*
 * Dagger factory for the card chooser key module. get returns Boolean.TRUE on every call, so all
 * requests get the same constant; the nested InstanceHolder class is empty.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankCardChooserBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

/*
 * Dagger factory for the KeyModule's Boolean value: get() returns Boolean.TRUE on every call, and
 * its nested InstanceHolder class is empty.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ChooseMarketBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

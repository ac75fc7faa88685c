/*
 * Dagger Factory for a Boolean binding. get returns the shared Boolean.TRUE constant on every
 * call, and the nested InstanceHolder declares no members.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

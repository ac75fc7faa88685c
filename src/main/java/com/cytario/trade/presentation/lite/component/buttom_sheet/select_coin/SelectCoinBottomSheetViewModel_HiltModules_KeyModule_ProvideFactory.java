/*
 * Dagger Factory for a Boolean that takes no dependencies and keeps no state. get() returns
 * Boolean.TRUE on every call, and the nested InstanceHolder is empty.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectCoinBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

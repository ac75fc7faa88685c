/*
 * Dagger factory for the key module's Boolean binding. get returns Boolean.TRUE on every call,
 * with no inputs or state, and the nested InstanceHolder is empty.
 */
package com.cytario.margin.core.profitLossSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfitLossSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

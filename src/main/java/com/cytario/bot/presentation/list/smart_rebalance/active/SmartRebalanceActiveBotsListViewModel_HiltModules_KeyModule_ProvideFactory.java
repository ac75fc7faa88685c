/*
 * Dagger factory for the active bots list key module that returns Boolean.TRUE on every get call,
 * with no dependencies or state.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SmartRebalanceActiveBotsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

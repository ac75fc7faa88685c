/*
 * Dagger factory for the KeyModule provision. Its get method returns Boolean.TRUE on every call,
 * and the nested InstanceHolder class declares no members.
 */
package com.cytario.bot.presentation.details.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartRebalanceBotsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

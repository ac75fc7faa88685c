/*
 * Serves as a Dagger factory whose get call returns Boolean.TRUE for the inactive bots list view
 * model's key module. The nested InstanceHolder class has no members.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartRebalanceInActiveBotsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

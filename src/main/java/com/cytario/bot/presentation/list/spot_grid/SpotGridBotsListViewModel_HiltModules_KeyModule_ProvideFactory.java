/*
 * Serves as a Dagger factory whose get call returns Boolean.TRUE for the spot grid view model's
 * key module. The nested InstanceHolder class is empty.
 */
package com.cytario.bot.presentation.list.spot_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotGridBotsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

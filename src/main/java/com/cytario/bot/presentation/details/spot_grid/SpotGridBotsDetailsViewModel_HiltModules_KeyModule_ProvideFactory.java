/*
 * Dagger Factory for the key module's Boolean value; get returns Boolean.TRUE on every call and
 * reads no state, and the nested InstanceHolder declares nothing.
 */
package com.cytario.bot.presentation.details.spot_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotGridBotsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

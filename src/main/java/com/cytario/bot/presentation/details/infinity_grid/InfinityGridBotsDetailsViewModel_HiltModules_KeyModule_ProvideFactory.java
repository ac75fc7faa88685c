/*
 * Supplies the key module's value for InfinityGridBotsDetailsViewModel under the
 * HiltViewModelMap.KeySet qualifier. get returns Boolean.TRUE on every call, and InstanceHolder is
 * an empty nested class.
 */
package com.cytario.bot.presentation.details.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InfinityGridBotsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

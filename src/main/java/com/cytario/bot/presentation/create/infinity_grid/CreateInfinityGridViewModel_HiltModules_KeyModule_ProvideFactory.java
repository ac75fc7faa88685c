/*
 * Dagger factory for the KeyModule provision; get returns Boolean.TRUE on every call, and
 * InstanceHolder is an empty nested class.
 */
package com.cytario.bot.presentation.create.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateInfinityGridViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

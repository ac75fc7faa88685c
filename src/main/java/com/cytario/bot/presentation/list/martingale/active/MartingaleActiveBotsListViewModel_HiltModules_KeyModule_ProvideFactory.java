/*
 * Dagger-generated Factory for the key module's Boolean binding. get() takes no inputs and returns
 * Boolean.TRUE on every call.
 */
package com.cytario.bot.presentation.list.martingale.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MartingaleActiveBotsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

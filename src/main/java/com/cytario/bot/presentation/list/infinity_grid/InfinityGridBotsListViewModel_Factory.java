/*
 * Dagger factory that builds InfinityGridBotsListViewModel with its no-argument constructor, so
 * each get() call returns a new instance and the factory keeps no state.
 */
package com.cytario.bot.presentation.list.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinityGridBotsListViewModel_Factory implements Factory<InfinityGridBotsListViewModel> {
  @Override
  public InfinityGridBotsListViewModel get() {
    return new InfinityGridBotsListViewModel();
  }

  public static final class InstanceHolder {
  }
}

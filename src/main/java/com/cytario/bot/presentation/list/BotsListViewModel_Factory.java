/*
 * Dagger factory that builds BotsListViewModel with its no-argument constructor, so each get()
 * call returns a new instance and the factory keeps no state.
 */
package com.cytario.bot.presentation.list;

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
public final class BotsListViewModel_Factory implements Factory<BotsListViewModel> {
  @Override
  public BotsListViewModel get() {
    return new BotsListViewModel();
  }

  public static final class InstanceHolder {
  }
}

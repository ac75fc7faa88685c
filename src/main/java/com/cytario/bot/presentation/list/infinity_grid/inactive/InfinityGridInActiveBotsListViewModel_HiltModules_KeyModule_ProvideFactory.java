/*
 * Supplies the Boolean for the inactive list view model's key module through a Dagger Factory. get
 * returns Boolean.TRUE on every call, never false or null. InstanceHolder declares nothing.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive;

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
public final class InfinityGridInActiveBotsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

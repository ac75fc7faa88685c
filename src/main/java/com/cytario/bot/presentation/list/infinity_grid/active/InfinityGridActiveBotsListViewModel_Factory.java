/*
 * Dagger Factory declared for InfinityGridActiveBotsListViewModel, with no fields and a single
 * get() method.
 */
package com.cytario.bot.presentation.list.infinity_grid.active;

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
public final class InfinityGridActiveBotsListViewModel_Factory implements Factory<InfinityGridActiveBotsListViewModel> {
  @Override
  public InfinityGridActiveBotsListViewModel get() {
    throw null;
  }
}

/*
 * Declares the Dagger Factory for the inactive infinity grid bots list view model, which Dagger
 * uses when that view model must be supplied.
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
public final class InfinityGridInActiveBotsListViewModel_Factory implements Factory<InfinityGridInActiveBotsListViewModel> {
  @Override
  public InfinityGridInActiveBotsListViewModel get() {
    throw null;
  }
}

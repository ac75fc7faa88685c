/*
 * Dagger factory declaration for the active spot grid bots list view model; it implements Factory
 * so Dagger can request instances through get().
 */
package com.cytario.bot.presentation.list.spot_grid.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SpotGridActiveBotsListViewModel_Factory implements Factory<SpotGridActiveBotsListViewModel> {
  @Override
  public final SpotGridActiveBotsListViewModel get() {
    throw null;
  }
}

/*
 * Dagger factory declaration for the inactive spot grid bots list view model; it implements
 * Factory so Dagger can request instances through get().
 */
package com.cytario.bot.presentation.list.spot_grid.inactive;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SpotGridInActiveBotsListViewModel_Factory implements Factory<SpotGridInActiveBotsListViewModel> {
  @Override
  public final SpotGridInActiveBotsListViewModel get() {
    throw null;
  }
}

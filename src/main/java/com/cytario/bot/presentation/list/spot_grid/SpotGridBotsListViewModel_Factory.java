/*
 * Supplies the spot grid bots list view model to Dagger, building a new instance with the
 * no-argument constructor on each get call.
 */
package com.cytario.bot.presentation.list.spot_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotGridBotsListViewModel_Factory implements Factory<SpotGridBotsListViewModel> {
  @Override
  public SpotGridBotsListViewModel get() {
    return new SpotGridBotsListViewModel();
  }

  public static final class InstanceHolder {
  }
}

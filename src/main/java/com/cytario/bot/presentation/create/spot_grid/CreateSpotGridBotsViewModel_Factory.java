/*
 * Dagger factory typed for CreateSpotGridBotsViewModel whose get never returns an instance: its
 * only statement is throw null, which raises NullPointerException.
 */
package com.cytario.bot.presentation.create.spot_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateSpotGridBotsViewModel_Factory implements Factory<CreateSpotGridBotsViewModel> {
  @Override
  public final CreateSpotGridBotsViewModel get() {
    throw null;
  }
}

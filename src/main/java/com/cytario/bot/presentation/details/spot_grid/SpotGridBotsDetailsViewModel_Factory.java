/*
 * Declares the Dagger Factory type for SpotGridBotsDetailsViewModel, annotated DaggerGenerated,
 * ScopeMetadata and QualifierMetadata.
 */
package com.cytario.bot.presentation.details.spot_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotGridBotsDetailsViewModel_Factory implements Factory<SpotGridBotsDetailsViewModel> {
  @Override
  public SpotGridBotsDetailsViewModel get() {
    throw null;
  }
}

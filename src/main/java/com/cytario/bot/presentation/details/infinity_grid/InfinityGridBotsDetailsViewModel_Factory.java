/*
 * Declares the Dagger Factory for InfinityGridBotsDetailsViewModel. It carries Dagger's generated,
 * scope and qualifier metadata annotations, with no scope or qualifier value given.
 */
package com.cytario.bot.presentation.details.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityGridBotsDetailsViewModel_Factory implements Factory<InfinityGridBotsDetailsViewModel> {
  @Override
  public final InfinityGridBotsDetailsViewModel get() {
    throw null;
  }
}

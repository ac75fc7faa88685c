/*
 * Dagger factory type for the infinity-grid ranking view model, carrying scope and qualifier
 * metadata annotations; its get method has no path that returns a view model.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfinityGridRankingTabViewModel_Factory implements Factory<InfinityGridRankingTabViewModel> {
  @Override
  public InfinityGridRankingTabViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}

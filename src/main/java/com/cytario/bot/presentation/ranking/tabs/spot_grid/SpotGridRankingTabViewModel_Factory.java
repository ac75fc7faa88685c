/*
 * Dagger Factory for SpotGridRankingTabViewModel, carrying the generated-code, qualifier and scope
 * metadata annotations that Dagger reads.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SpotGridRankingTabViewModel_Factory implements Factory<SpotGridRankingTabViewModel> {
  @Override
  public final SpotGridRankingTabViewModel get() {
    throw null;
  }
}

/*
 * Dagger factory declared for RankingDetailsSheetViewModel; its get builds no view model and ends
 * with throw null, which raises a NullPointerException each time it is called.
 */
package com.cytario.bot.presentation.ranking_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingDetailsSheetViewModel_Factory implements Factory<RankingDetailsSheetViewModel> {
  @Override
  public final RankingDetailsSheetViewModel get() {
    throw null;
  }
}

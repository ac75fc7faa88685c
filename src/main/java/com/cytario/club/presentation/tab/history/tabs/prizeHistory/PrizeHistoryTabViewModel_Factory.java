/*
 * Dagger Factory typed to PrizeHistoryTabViewModel, carrying Dagger's scope and qualifier metadata
 * annotations with no arguments; get is its only method.
 */
package com.cytario.club.presentation.tab.history.tabs.prizeHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrizeHistoryTabViewModel_Factory implements Factory<PrizeHistoryTabViewModel> {
  @Override
  public PrizeHistoryTabViewModel get() {
    throw null;
  }
}

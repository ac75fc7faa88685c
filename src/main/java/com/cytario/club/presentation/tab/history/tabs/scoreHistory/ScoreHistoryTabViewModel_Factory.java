/*
 * Dagger-generated factory registered as the Factory for ScoreHistoryTabViewModel, exposing the
 * view model through its get method.
 */
package com.cytario.club.presentation.tab.history.tabs.scoreHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScoreHistoryTabViewModel_Factory implements Factory<ScoreHistoryTabViewModel> {
  @Override
  public final ScoreHistoryTabViewModel get() {
    throw null;
  }
}

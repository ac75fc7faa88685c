/*
 * Dagger Factory typed to ExpiredScoreTabViewModel, carrying Dagger's scope and qualifier metadata
 * annotations with no arguments; get is its only method.
 */
package com.cytario.club.presentation.tab.history.tabs.expiredScore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpiredScoreTabViewModel_Factory implements Factory<ExpiredScoreTabViewModel> {
  @Override
  public ExpiredScoreTabViewModel get() {
    throw null;
  }
}

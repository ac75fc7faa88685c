/*
 * Dagger Factory typed to ReadyToReceiveScoresTabViewModel, carrying Dagger's scope and qualifier
 * metadata annotations with no arguments; get is its only method.
 */
package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReadyToReceiveScoresTabViewModel_Factory implements Factory<ReadyToReceiveScoresTabViewModel> {
  @Override
  public ReadyToReceiveScoresTabViewModel get() {
    throw null;
  }
}

/*
 * Implements Factory for the history tab view model, yet its get method never returns a value.
 */
package com.cytario.club.presentation.tab.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HistoryTabViewModel_Factory implements Factory<HistoryTabViewModel> {

  @Override
  public final HistoryTabViewModel get() {
    // Throwing null raises a NullPointerException in Java.
    throw null;
  }
}

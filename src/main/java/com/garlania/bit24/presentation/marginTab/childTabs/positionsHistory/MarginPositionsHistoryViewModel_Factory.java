/*
 * Declares a Dagger Factory whose type is MarginPositionsHistoryViewModel, annotated with Dagger's
 * scope, qualifier and generated-type metadata; it holds no fields or dependencies.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarginPositionsHistoryViewModel_Factory implements Factory<MarginPositionsHistoryViewModel> {
  @Override
  public MarginPositionsHistoryViewModel get() {
    throw null;
  }
}

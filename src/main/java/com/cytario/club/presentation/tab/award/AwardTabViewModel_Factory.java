/*
 * Dagger-generated Factory class declared as the provider type for AwardTabViewModel in the
 * dependency graph.
 */
package com.cytario.club.presentation.tab.award;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AwardTabViewModel_Factory implements Factory<AwardTabViewModel> {
  @Override
  public AwardTabViewModel get() {
    throw null;
  }
}

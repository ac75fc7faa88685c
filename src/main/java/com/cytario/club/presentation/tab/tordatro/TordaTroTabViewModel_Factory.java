package com.cytario.club.presentation.tab.tordatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TordaTroTabViewModel. get never returns an instance here.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TordaTroTabViewModel_Factory implements Factory<TordaTroTabViewModel> {

  @Override
  public final TordaTroTabViewModel get() {
    throw null;
  }
}

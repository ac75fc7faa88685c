package com.cytario.club.presentation.tab.tordatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the Boolean entry that marks TordaTroTabViewModel as a keyed Hilt view model.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TordaTroTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // The value is always TRUE; only the presence of the entry matters.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

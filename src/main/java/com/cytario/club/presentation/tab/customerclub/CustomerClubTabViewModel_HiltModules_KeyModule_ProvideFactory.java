package com.cytario.club.presentation.tab.customerclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the Boolean entry that marks CustomerClubTabViewModel as a keyed Hilt view model.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomerClubTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // The value is always TRUE; only the presence of the entry matters.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

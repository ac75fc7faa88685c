package com.cytario.security.presentation.pages.filter_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the view model; it never returns an instance, so resolving it through this path
 * always throws.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterAddressViewModel_Factory implements Factory<FilterAddressViewModel> {
  @Override
  public FilterAddressViewModel get() {
    // No instance is provided by this factory; any call fails.
    throw null;
  }
}

/*
 * Dagger-generated Factory declared for AddAddressViewModel, with scope and qualifier metadata
 * annotations that carry no arguments, and no constructor dependencies.
 */
package com.cytario.security.presentation.pages.add_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddAddressViewModel_Factory implements Factory<AddAddressViewModel> {
  @Override
  public final AddAddressViewModel get() {
    throw null;
  }
}

/*
 * Dagger factory declared to supply AddressBookChooserViewModel; it has no injected providers, and
 * its get method builds no instance and ends by throwing.
 */
package com.cytario.security.presentation.components.addressBookChooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressBookChooserViewModel_Factory implements Factory<AddressBookChooserViewModel> {
  @Override
  public final AddressBookChooserViewModel get() {
    throw null;
  }
}

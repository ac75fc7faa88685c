/*
 * Declares a Dagger-generated Factory whose type parameter ties it to AddressListViewModel; its
 * scope and qualifier annotations are given no arguments.
 */
package com.cytario.security.presentation.pages.address_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressListViewModel_Factory implements Factory<AddressListViewModel> {
  @Override
  public AddressListViewModel get() {
    throw null;
  }
}

/*
 * Holds a Dagger-generated map-key marker for AddressListViewModel: a public int constant set to
 * zero and a static field of the view model type that is never assigned here.
 */
package com.cytario.security.presentation.pages.address_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AddressListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int defaultKey = 0;

  @KeepFieldType
  static AddressListViewModel keepFieldType;
}

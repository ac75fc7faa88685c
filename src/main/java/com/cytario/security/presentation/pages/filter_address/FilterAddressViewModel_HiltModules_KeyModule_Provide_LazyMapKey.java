/*
 * The KeyModule counterpart of the BindsModule key holder: an int LAZY_KEY and a KeepFieldType
 * static field typed FilterAddressViewModel.
 */
package com.cytario.security.presentation.pages.filter_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FilterAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int LAZY_KEY = 0;

  @KeepFieldType
  static FilterAddressViewModel keepFieldType;
}

package com.cytario.security.presentation.pages.add_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Only marks a map key for the view model; KEY_MARKER carries no value beyond being present.
 */
@IdentifierNameString
@DaggerGenerated
public final class AddAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_MARKER = 0;

  // Keeps the view model type referenced for the lazy map key.
  @KeepFieldType
  static AddAddressViewModel keepFieldType;
}

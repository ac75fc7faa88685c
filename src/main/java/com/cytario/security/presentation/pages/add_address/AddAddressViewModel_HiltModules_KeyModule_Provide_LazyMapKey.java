package com.cytario.security.presentation.pages.add_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Marks the view model key for the key module's map; as with the binds key, only its presence
 * counts.
 */
@IdentifierNameString
@DaggerGenerated
public final class AddAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_MARKER = 0;

  // Keeps the view model type referenced for the lazy map key.
  @KeepFieldType
  static AddAddressViewModel keepFieldType;
}

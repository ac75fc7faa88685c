/*
 * Records a lazy map key for the view model's key module, with key index 0 and a static field
 * typed as the view model.
 */
package com.cytario.security.presentation.components.addressBookChooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AddressBookChooserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static AddressBookChooserViewModel keepFieldType;
}

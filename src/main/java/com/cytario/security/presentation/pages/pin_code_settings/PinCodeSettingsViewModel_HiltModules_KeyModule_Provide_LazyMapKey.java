/*
 * Names PinCodeSettingsViewModel through a static @KeepFieldType field, next to a ZERO_INDEX
 * constant of 0, for the KeyModule lazy map key.
 */
package com.cytario.security.presentation.pages.pin_code_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PinCodeSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int ZERO_INDEX = 0;

  @KeepFieldType
  static PinCodeSettingsViewModel keepFieldType;
}

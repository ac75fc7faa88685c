package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the key module; mapKey is a constant zero placeholder.
 */
@DaggerGenerated
@IdentifierNameString
public final class ValidateOtpSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;

  // Holds the view model type so the shrinker keeps it
  @KeepFieldType
  static ValidateOtpSheetViewModel keepFieldType;
}

/*
 * Holds a constant map key of 0 and a static GoogleAndSmsVerificationVM field for the key module.
 * The field is never assigned here and keeps only its @KeepFieldType-marked type.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GoogleAndSmsVerificationVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static GoogleAndSmsVerificationVM keepFieldType;
}

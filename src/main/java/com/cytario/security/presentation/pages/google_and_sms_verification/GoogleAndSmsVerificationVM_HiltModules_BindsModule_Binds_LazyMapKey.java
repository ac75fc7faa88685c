/*
 * Holds a constant map key of 0 and a static field typed as GoogleAndSmsVerificationVM. Nothing
 * here assigns the field, so it stays null and carries only its type under @KeepFieldType.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GoogleAndSmsVerificationVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static GoogleAndSmsVerificationVM keepFieldType;
}

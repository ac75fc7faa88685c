/*
 * Holds the int LAZY_KEY constant for the BindsModule entry and a static field whose declared
 * type, DisableSmsAndEmailForLoginViewModel, is what KeepFieldType marks.
 */
package com.cytario.security.presentation.pages.disable_sms_and_email_for_login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DisableSmsAndEmailForLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int LAZY_KEY = 0;

  @KeepFieldType
  static DisableSmsAndEmailForLoginViewModel keepFieldType;
}

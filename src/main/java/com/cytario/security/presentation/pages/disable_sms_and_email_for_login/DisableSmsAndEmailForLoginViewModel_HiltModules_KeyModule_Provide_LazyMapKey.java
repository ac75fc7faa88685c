/*
 * Has the same shape as the BindsModule key holder but serves the KeyModule provision: an int
 * LAZY_KEY constant plus a static field kept for its view model type.
 */
package com.cytario.security.presentation.pages.disable_sms_and_email_for_login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DisableSmsAndEmailForLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int LAZY_KEY = 0;

  @KeepFieldType
  static DisableSmsAndEmailForLoginViewModel keepFieldType;
}

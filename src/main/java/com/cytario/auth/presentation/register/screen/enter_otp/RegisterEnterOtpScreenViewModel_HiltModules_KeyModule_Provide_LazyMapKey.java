/*
 * Pairs an int constant named after RegisterEnterOtpScreenViewModel, set to 0, with a static field
 * of that type that is marked @KeepFieldType.
 */
package com.cytario.auth.presentation.register.screen.enter_otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RegisterEnterOtpScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int registerenterotpscreenviewmodel = 0;

  @KeepFieldType
  static RegisterEnterOtpScreenViewModel keepFieldType;
}

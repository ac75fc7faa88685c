/*
 * Holds an int constant named after RegisterEnterOtpScreenViewModel with the value 0, plus a
 * static field that is declared for its RegisterEnterOtpScreenViewModel type and marked
 * @KeepFieldType.
 */
package com.cytario.auth.presentation.register.screen.enter_otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RegisterEnterOtpScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int registerenterotpscreenviewmodel = 0;

  @KeepFieldType
  static RegisterEnterOtpScreenViewModel keepFieldType;
}

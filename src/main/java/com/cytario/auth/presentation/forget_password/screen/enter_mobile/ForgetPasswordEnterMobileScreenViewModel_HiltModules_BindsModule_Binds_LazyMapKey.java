/*
 * Lazy map-key holder for the enter-mobile binds module. The key is the constant 0, and the
 * KeepFieldType field's declared type is that view model class.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ForgetPasswordEnterMobileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static ForgetPasswordEnterMobileScreenViewModel keepFieldType;
}

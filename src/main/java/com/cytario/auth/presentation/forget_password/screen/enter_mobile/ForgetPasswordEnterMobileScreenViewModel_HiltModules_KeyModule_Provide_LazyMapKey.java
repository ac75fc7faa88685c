/*
 * Lazy map-key holder for the enter-mobile key module. Its key is the constant 0, and its
 * KeepFieldType field is typed as that view model.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ForgetPasswordEnterMobileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static ForgetPasswordEnterMobileScreenViewModel keepFieldType;
}

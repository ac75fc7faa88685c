/*
 * Map-key holder for the view model's binds module. KEY_ID is fixed at 0, and the static
 * keepFieldType field, marked KeepFieldType, declares the type
 * LoginConfirmPasswordScreenViewModel.
 */
package com.cytario.auth.presentation.login.screen.confirm_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginConfirmPasswordScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_ID = 0;

  @KeepFieldType
  static LoginConfirmPasswordScreenViewModel keepFieldType;
}

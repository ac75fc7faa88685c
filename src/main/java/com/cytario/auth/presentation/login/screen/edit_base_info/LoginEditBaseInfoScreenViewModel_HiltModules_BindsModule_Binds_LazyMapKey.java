/*
 * Map-key holder for the view model's binds module. KEY_ID is fixed at 0, and the static
 * keepFieldType field, marked KeepFieldType, declares the type LoginEditBaseInfoScreenViewModel.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginEditBaseInfoScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_ID = 0;

  @KeepFieldType
  static LoginEditBaseInfoScreenViewModel keepFieldType;
}

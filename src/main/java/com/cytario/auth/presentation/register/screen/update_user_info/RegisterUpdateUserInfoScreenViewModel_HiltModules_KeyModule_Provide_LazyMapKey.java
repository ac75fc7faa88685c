/*
 * Holds a static KeepFieldType field typed as RegisterUpdateUserInfoScreenViewModel, which keeps
 * that type referenced, next to an int mapKey constant of 0.
 */
package com.cytario.auth.presentation.register.screen.update_user_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RegisterUpdateUserInfoScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RegisterUpdateUserInfoScreenViewModel keepFieldType;

  public static final int mapKey = 0;
}

/*
 * Holds a static KeepFieldType field typed as RegisterSetPasswordScreenViewModel, which keeps that
 * type referenced, next to an int mapKey constant of 0.
 */
package com.cytario.auth.presentation.register.screen.set_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RegisterSetPasswordScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RegisterSetPasswordScreenViewModel keepFieldType;

  public static final int mapKey = 0;
}

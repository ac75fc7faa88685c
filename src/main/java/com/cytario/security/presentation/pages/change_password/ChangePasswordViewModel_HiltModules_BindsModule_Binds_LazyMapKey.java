package com.cytario.security.presentation.pages.change_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the binds module; mapKey is a constant zero.
 */
@DaggerGenerated
@IdentifierNameString
public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  // Holds the view model type so the shrinker keeps it
  @KeepFieldType
  static ChangePasswordViewModel keepFieldType;
}

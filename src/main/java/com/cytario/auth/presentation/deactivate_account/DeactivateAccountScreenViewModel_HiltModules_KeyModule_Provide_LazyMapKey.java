package com.cytario.auth.presentation.deactivate_account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DeactivateAccountScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fixed index of the single key this holder names, matching the binds-module key.
   */
  public static final int index = 0;

  // Typed reference that keeps the key class from being stripped.
  @KeepFieldType
  static DeactivateAccountScreenViewModel keepFieldType;
}

package com.cytario.auth.presentation.confirmMobile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ConfirmMobileScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fixed index of the single key this holder names.
   */
  public static final int index = 0;

  // Typed reference that keeps the key class from being stripped.
  @KeepFieldType
  static ConfirmMobileScreenViewModel keepFieldType;
}

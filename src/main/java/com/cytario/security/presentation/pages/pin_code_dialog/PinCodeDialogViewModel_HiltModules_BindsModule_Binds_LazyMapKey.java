/*
 * Names PinCodeDialogViewModel through a static @KeepFieldType field, next to a ZERO_INDEX
 * constant of 0, for the BindsModule lazy map key.
 */
package com.cytario.security.presentation.pages.pin_code_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PinCodeDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int ZERO_INDEX = 0;

  @KeepFieldType
  static PinCodeDialogViewModel keepFieldType;
}

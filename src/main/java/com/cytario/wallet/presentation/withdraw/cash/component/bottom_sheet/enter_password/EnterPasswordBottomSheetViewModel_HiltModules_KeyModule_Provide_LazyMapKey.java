/*
 * Holds a lazy map key id of 0 and a static field typed as the enter-password view model,
 * annotated so Dagger keeps that type reference.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EnterPasswordBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyId = 0;

  @KeepFieldType
  static EnterPasswordBottomSheetViewModel keepFieldType;
}

/*
 * Holds the lazy map key index for the withdraw view model KeyModule's provide binding. It also
 * has a KeepFieldType field typed as that view model.
 */
package com.cytario.wallet.presentation.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WithdrawScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static WithdrawScreenViewModel keepFieldType;
}

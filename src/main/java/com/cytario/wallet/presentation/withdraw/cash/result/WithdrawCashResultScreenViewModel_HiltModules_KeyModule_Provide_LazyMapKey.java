/*
 * Key module counterpart of the binds map key: a constant of 0 plus a static field whose cash
 * result view model type KeepFieldType keeps.
 */
package com.cytario.wallet.presentation.withdraw.cash.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WithdrawCashResultScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int MAP_KEY_VALUE = 0;

  @KeepFieldType
  static WithdrawCashResultScreenViewModel keepFieldType;
}

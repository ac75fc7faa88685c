/*
 * Holds the lazy map key index for the cash withdraw view model's binds module, plus a
 * KeepFieldType field typed as that view model.
 */
package com.cytario.wallet.presentation.withdraw.cash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WithdrawCashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static WithdrawCashScreenViewModel keepFieldType;
}

/*
 * Binds-module map key holder for DepositCashScreenViewModel, with KEY_INDEX 0 and an unassigned
 * static field typed as the view model.
 */
package com.cytario.wallet.presentation.deposit.cash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositCashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_INDEX = 0;

  @KeepFieldType
  static DepositCashScreenViewModel keepFieldType;
}

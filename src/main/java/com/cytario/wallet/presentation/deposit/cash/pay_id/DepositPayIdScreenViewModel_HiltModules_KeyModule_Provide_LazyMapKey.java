/*
 * Dagger marker class for the pay ID key module: the @KeepFieldType field keeps the view model
 * type referenced, and value is zero.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositPayIdScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;

  @KeepFieldType
  static DepositPayIdScreenViewModel keepFieldType;
}

/*
 * Holds a constant KEY of 0 and a KeepFieldType-marked static field declared with the
 * small-balance screen view model type.
 */
package com.cytario.wallet.presentation.smallBalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SmallBalanceScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static SmallBalanceScreenViewModel keepFieldType;
}

/*
 * Map key holder for DepositScreenViewModel's key module, with KEY_INDEX 0 and a typed static
 * field that stays unassigned.
 */
package com.cytario.wallet.presentation.deposit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_INDEX = 0;

  @KeepFieldType
  static DepositScreenViewModel keepFieldType;
}

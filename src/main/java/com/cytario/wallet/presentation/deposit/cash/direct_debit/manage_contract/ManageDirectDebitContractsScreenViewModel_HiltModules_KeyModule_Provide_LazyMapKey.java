/*
 * Map-key holder for the key module: an int constant of 0 plus a static field typed to the
 * contracts view model, marked KeepFieldType.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ManageDirectDebitContractsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;

  @SuppressWarnings("unused")
  @KeepFieldType
  static ManageDirectDebitContractsScreenViewModel keepFieldType;
}

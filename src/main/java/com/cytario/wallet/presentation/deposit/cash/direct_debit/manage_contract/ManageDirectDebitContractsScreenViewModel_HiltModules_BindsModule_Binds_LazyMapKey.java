/*
 * Holds an int key constant set to 0 and a static field typed to the contracts view model,
 * annotated with Dagger's KeepFieldType.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ManageDirectDebitContractsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;

  @SuppressWarnings("unused")
  @KeepFieldType
  static ManageDirectDebitContractsScreenViewModel keepFieldType;
}

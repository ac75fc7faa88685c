/*
 * Lazy map key holder for the result screen view model's key module, pairing a constant int key
 * with a KeepFieldType field that keeps the view model type referenced.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DirectDebitContractResultScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static DirectDebitContractResultScreenViewModel keepFieldType;
}

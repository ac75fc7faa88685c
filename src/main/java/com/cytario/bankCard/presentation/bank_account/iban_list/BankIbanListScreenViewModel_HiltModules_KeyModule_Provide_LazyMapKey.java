/*
 * Lazy map-key holder for the key module: mapKeyValue is fixed at 0, and the KeepFieldType field
 * keeps the list-screen view model type referenced without being assigned.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BankIbanListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static BankIbanListScreenViewModel keepFieldType;
}

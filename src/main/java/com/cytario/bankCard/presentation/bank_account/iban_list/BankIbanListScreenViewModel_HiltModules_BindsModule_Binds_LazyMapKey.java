/*
 * Holds the lazy map-key constant, fixed at 0, for the binds module. It also holds a
 * view-model-typed field that KeepFieldType keeps referenced and that is never assigned here.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BankIbanListScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static BankIbanListScreenViewModel keepFieldType;
}

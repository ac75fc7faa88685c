/*
 * Key holder for the binds module's lazy map entry; the static field marked KeepFieldType keeps a
 * reference to the view model type.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositDirectDebitScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DepositDirectDebitScreenViewModel keepFieldType;

  public static final int keyValue = 0;
}

/*
 * A lazy map key for the contract duration view model's BindsModule binding. It holds an int
 * constant KEY and a static field whose type is that view model, annotated @KeepFieldType.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DirectDebitContractDurationBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static DirectDebitContractDurationBottomSheetViewModel keepFieldType;
}

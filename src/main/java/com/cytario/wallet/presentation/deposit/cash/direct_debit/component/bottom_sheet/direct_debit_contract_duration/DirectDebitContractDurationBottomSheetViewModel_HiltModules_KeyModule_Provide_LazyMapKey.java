/*
 * A lazy map key for the KeyModule provide binding of the contract duration sheet view model. It
 * pairs an int constant KEY with a static field typed as that view model.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DirectDebitContractDurationBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static DirectDebitContractDurationBottomSheetViewModel keepFieldType;
}

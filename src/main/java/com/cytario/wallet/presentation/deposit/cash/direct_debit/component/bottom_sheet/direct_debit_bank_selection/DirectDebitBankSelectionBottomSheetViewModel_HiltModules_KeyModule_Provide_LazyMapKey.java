/*
 * A lazy map key for the KeyModule provide binding. Like the BindsModule key, it pairs an int
 * constant KEY with a static field typed as the bank selection sheet view model.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DirectDebitBankSelectionBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static DirectDebitBankSelectionBottomSheetViewModel keepFieldType;
}

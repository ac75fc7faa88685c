/*
 * A lazy map key for the BindsModule binding of the bank selection sheet view model. It holds an
 * int constant KEY and a static field whose declared type is that view model.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DirectDebitBankSelectionBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static DirectDebitBankSelectionBottomSheetViewModel keepFieldType;
}

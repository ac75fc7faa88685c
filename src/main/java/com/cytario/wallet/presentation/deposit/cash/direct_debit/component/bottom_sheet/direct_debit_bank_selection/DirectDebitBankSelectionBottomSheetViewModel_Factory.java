/*
 * A Dagger Factory declared for the bank selection sheet view model. Its scope and qualifier
 * metadata annotations are given with no values.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectDebitBankSelectionBottomSheetViewModel_Factory implements Factory<DirectDebitBankSelectionBottomSheetViewModel> {
  @Override
  public DirectDebitBankSelectionBottomSheetViewModel get() {
    throw null;
  }
}

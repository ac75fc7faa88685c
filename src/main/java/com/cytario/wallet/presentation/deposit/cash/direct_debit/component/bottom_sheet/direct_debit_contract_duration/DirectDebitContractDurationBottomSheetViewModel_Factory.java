/*
 * A Dagger Factory declared for the contract duration sheet view model. Its scope and qualifier
 * metadata annotations carry no values.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectDebitContractDurationBottomSheetViewModel_Factory implements Factory<DirectDebitContractDurationBottomSheetViewModel> {
  @Override
  public DirectDebitContractDurationBottomSheetViewModel get() {
    throw null;
  }
}

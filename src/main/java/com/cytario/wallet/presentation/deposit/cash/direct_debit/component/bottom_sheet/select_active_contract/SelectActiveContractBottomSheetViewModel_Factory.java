/*
 * A Dagger Factory declared for the select active contract sheet view model. Its scope and
 * qualifier metadata annotations are left without values.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectActiveContractBottomSheetViewModel_Factory implements Factory<SelectActiveContractBottomSheetViewModel> {
  @Override
  public SelectActiveContractBottomSheetViewModel get() {
    throw null;
  }
}

/*
 * Declares the Dagger Factory through which the dependency graph obtains the view model of the
 * direct debit calculation detail bottom sheet.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculateDirectDebitDetailBottomSheetViewModel_Factory implements Factory<CalculateDirectDebitDetailBottomSheetViewModel> {
  @Override
  public final CalculateDirectDebitDetailBottomSheetViewModel get() {
    throw null;
  }
}

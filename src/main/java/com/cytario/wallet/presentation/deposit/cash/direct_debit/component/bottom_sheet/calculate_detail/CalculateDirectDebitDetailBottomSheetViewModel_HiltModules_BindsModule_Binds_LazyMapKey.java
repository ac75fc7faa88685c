/*
 * Holds the lazy map key for the calculation detail sheet view model's binding in the binds
 * module. keyIndex is 0, and the static field keeps that type referenced.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CalculateDirectDebitDetailBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static CalculateDirectDebitDetailBottomSheetViewModel keepFieldType;
}

/*
 * A lazy map key for the KeyModule provide binding. It pairs an int constant KEY with a static
 * field typed as the select active contract sheet view model.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SelectActiveContractBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static SelectActiveContractBottomSheetViewModel keepFieldType;
}

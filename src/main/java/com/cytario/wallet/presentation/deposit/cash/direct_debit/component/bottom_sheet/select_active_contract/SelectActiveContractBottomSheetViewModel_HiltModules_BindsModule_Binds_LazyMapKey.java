/*
 * A lazy map key for the BindsModule binding of the select active contract view model. It holds an
 * int constant KEY and a static field of that view model type.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SelectActiveContractBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static SelectActiveContractBottomSheetViewModel keepFieldType;
}

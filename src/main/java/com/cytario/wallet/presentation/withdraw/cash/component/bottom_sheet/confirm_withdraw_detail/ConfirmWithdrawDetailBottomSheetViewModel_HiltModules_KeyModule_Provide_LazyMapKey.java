/*
 * Holds the lazy map key index for the confirm-withdraw-detail sheet view model KeyModule's
 * provide binding. It also has a KeepFieldType field typed as that view model.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ConfirmWithdrawDetailBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static ConfirmWithdrawDetailBottomSheetViewModel keepFieldType;
}

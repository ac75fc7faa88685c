/*
 * A pair of Hilt modules linked to the bank selection sheet view model through
 * @OriginatingElement. KeyModule is installed in ActivityRetainedComponent and BindsModule in
 * ViewModelComponent.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DirectDebitBankSelectionBottomSheetViewModel.class
)
public final class DirectDebitBankSelectionBottomSheetViewModel_HiltModules {
  /**
   * The body is empty, so the installation annotations are all this module contributes.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

/*
 * Two Hilt modules tied to the contract duration sheet view model through @OriginatingElement.
 * KeyModule is installed in ActivityRetainedComponent and BindsModule in ViewModelComponent.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DirectDebitContractDurationBottomSheetViewModel.class
)
public final class DirectDebitContractDurationBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Declared abstract with an empty body, so the only thing it adds is where it is installed.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

/*
 * Two Hilt modules linked to the select active contract sheet view model by @OriginatingElement.
 * KeyModule is installed in ActivityRetainedComponent and BindsModule in ViewModelComponent.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SelectActiveContractBottomSheetViewModel.class
)
public final class SelectActiveContractBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * This module is abstract and has no members, so it contributes nothing beyond its installation.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

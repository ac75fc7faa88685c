/*
 * Groups the two Hilt modules tied to the calculation detail bottom sheet's view model. KeyModule
 * goes into the activity-retained component and BindsModule into the view model component. Both
 * are empty, so neither declares a binding of its own.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CalculateDirectDebitDetailBottomSheetViewModel.class
)
public final class CalculateDirectDebitDetailBottomSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

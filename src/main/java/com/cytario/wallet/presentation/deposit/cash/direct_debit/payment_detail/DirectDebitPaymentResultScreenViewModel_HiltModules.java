/*
 * Groups two Hilt modules tied to the payment result view model. KeyModule is installed in the
 * activity-retained component, and BindsModule in the view-model component. Both bodies are empty
 * here.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DirectDebitPaymentResultScreenViewModel.class
)
public final class DirectDebitPaymentResultScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }
}

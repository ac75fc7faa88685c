/*
 * Groups the two Hilt modules tied to the direct-debit view model: BindsModule is installed in the
 * view model component and KeyModule in the activity-retained component, and neither declares
 * members.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DepositDirectDebitScreenViewModel.class
)
public final class DepositDirectDebitScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

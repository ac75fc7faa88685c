/*
 * Groups two Hilt modules tied to the manage contracts view model. KeyModule is installed in the
 * activity-retained component, and BindsModule in the view-model component. Both bodies are empty
 * here.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ManageDirectDebitContractsScreenViewModel.class
)
public final class ManageDirectDebitContractsScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }
}

/*
 * Groups the two Hilt modules tied to the add direct debit contract view model. KeyModule is
 * installed in the activity-retained component and BindsModule in the view model component. Both
 * are empty, so they declare no bindings of their own.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddDirectDebitContractScreenViewModel.class
)
public final class AddDirectDebitContractScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

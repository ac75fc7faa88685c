/*
 * Groups the two Hilt modules tied to the cancellation dialog view model, both installed in
 * ActivityRetainedComponent so their bindings live for the retained activity scope. Neither module
 * declares a binding in its body.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DirectDebitContractCancellationDialogViewModel.class
)
public final class DirectDebitContractCancellationDialogViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

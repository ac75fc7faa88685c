/*
 * Groups the two Hilt modules tied to the contract result screen view model, both installed in
 * ActivityRetainedComponent so their bindings live for the retained activity scope. Neither module
 * declares a binding in its body.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DirectDebitContractResultScreenViewModel.class
)
public final class DirectDebitContractResultScreenViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

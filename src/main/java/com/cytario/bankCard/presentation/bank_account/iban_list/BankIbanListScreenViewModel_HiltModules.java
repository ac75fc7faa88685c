/*
 * Groups two Hilt modules tied to the list-screen view model through OriginatingElement: one is
 * installed in the view-model component, the other in the singleton component. Neither module
 * declares any bindings here.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BankIbanListScreenViewModel.class
)
public final class BankIbanListScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

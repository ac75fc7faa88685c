/*
 * Hilt holder for two empty nested modules tied to TransactionDetailViewModel: BindsModule,
 * installed in the ViewModelComponent, and KeyModule, installed in the SingletonComponent. Neither
 * module declares a binding method.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TransactionDetailViewModel.class
)
public final class TransactionDetailViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Holds two Dagger modules linked to MarginWalletHistoryViewModel through OriginatingElement:
 * BindsModule is installed in SingletonComponent and KeyModule in ViewModelComponent.
 */
package com.cytario.wallet_history.presentation.marginWallet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MarginWalletHistoryViewModel.class
)
public final class MarginWalletHistoryViewModel_HiltModules {

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

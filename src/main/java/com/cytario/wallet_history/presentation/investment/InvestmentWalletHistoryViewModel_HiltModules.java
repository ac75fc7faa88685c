/*
 * Groups two nested Hilt modules, KeyModule and BindsModule, both installed in ViewModelComponent
 * and tied to InvestmentWalletHistoryViewModel by @OriginatingElement; both bodies are empty.
 */
package com.cytario.wallet_history.presentation.investment;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InvestmentWalletHistoryViewModel.class
)
public final class InvestmentWalletHistoryViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

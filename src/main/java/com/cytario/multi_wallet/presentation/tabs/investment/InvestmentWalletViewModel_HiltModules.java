/*
 * Groups two empty Dagger modules for InvestmentWalletViewModel. Both are installed in Hilt's
 * ViewModelComponent, and neither declares any binding or provider method here.
 */
package com.cytario.multi_wallet.presentation.tabs.investment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InvestmentWalletViewModel.class
)
public final class InvestmentWalletViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

/*
 * Groups two Dagger modules installed in Hilt's ViewModelComponent and tied to
 * WalletOverviewTabViewModel by OriginatingElement. Neither module declares any binding or
 * provider here.
 */
package com.cytario.multi_wallet.presentation.tabs.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WalletOverviewTabViewModel.class
)
public final class WalletOverviewTabViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

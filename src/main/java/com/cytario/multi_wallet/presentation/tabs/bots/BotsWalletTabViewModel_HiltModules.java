/*
 * Groups two empty Hilt module classes tied to BotsWalletTabViewModel. BindsModule is installed in
 * the singleton component and KeyModule in the view-model component, and neither declares any
 * binding here.
 */
package com.cytario.multi_wallet.presentation.tabs.bots;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BotsWalletTabViewModel.class
)
public final class BotsWalletTabViewModel_HiltModules {
  @InstallIn({SingletonComponent.class})
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn({ViewModelComponent.class})
  @dagger.Module
  public static final class KeyModule {
  }
}

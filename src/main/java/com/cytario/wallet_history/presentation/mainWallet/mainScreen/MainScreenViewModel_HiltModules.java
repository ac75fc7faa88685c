/*
 * Holds the Hilt module pair for MainScreenViewModel. KeyModule is installed in ViewModelComponent
 * and BindsModule in ActivityRetainedComponent, and both are declared here without any provider or
 * binding methods.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MainScreenViewModel.class
)
public final class MainScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}

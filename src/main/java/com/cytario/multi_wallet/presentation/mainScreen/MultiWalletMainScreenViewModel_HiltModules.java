/*
 * Groups the two Hilt modules for MultiWalletMainScreenViewModel, both installed in
 * ViewModelComponent: an abstract BindsModule and a final KeyModule, linked to the view model
 * through @OriginatingElement.
 */
package com.cytario.multi_wallet.presentation.mainScreen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MultiWalletMainScreenViewModel.class
)
public final class MultiWalletMainScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

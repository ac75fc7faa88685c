/*
 * Holds the two Dagger modules that @OriginatingElement ties to WalletHelpTabViewModel; both are
 * installed in Hilt's ViewModelComponent, so anything they declare belongs to the view-model
 * component rather than an app-wide one.
 */
package com.cytario.pages.presentation.help.tab.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WalletHelpTabViewModel.class
)
public final class WalletHelpTabViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

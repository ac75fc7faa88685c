/*
 * Groups two empty Hilt modules tied to SpotHistoryTabViewModel through OriginatingElement.
 * BindsModule is installed in ViewModelComponent and KeyModule in SingletonComponent, and neither
 * declares any binding in this body.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SpotHistoryTabViewModel.class
)
public final class SpotHistoryTabViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

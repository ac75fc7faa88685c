/*
 * Holds two empty Dagger modules linked to OTCHistoryTabViewModel through OriginatingElement: an
 * abstract BindsModule installed in Hilt's ViewModelComponent and a KeyModule installed in
 * SingletonComponent.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = OTCHistoryTabViewModel.class
)
public final class OTCHistoryTabViewModel_HiltModules {
  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(
      SingletonComponent.class
  )
  public static final class KeyModule {
  }
}

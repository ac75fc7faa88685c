/*
 * Holds two empty Hilt modules tied to CoinAssetDetailsViewModel, one installed in the singleton
 * component and one in the activity-retained component; neither declares any bindings.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CoinAssetDetailsViewModel.class
)
public final class CoinAssetDetailsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

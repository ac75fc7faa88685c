/*
 * Groups the Hilt modules tied to SpotHistoryViewModel through OriginatingElement. BindsModule
 * installs into ViewModelComponent and KeyModule into ActivityRetainedComponent, and neither
 * declares any bindings here.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SpotHistoryViewModel.class)
public final class SpotHistoryViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

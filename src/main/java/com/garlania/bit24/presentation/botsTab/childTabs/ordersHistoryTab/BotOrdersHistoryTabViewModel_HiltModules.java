/*
 * Groups two empty Hilt modules tied to BotOrdersHistoryTabViewModel by OriginatingElement.
 * BindsModule is installed in ViewModelComponent and KeyModule in SingletonComponent, and neither
 * declares any bindings of its own.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BotOrdersHistoryTabViewModel.class
)
public final class BotOrdersHistoryTabViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

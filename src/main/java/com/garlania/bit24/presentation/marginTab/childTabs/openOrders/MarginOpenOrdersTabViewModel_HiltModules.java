/*
 * Pairs two Hilt modules with MarginOpenOrdersTabViewModel through @OriginatingElement. KeyModule
 * installs in SingletonComponent and BindsModule in ViewModelComponent, and neither declares
 * members here.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MarginOpenOrdersTabViewModel.class
)
public final class MarginOpenOrdersTabViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

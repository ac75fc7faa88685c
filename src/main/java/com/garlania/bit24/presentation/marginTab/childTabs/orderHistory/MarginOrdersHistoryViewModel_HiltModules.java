/*
 * Holds two empty Hilt modules tied through OriginatingElement to MarginOrdersHistoryViewModel.
 * KeyModule is installed in SingletonComponent and the abstract BindsModule in ViewModelComponent,
 * and neither declares any provision or binding.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MarginOrdersHistoryViewModel.class
)
public final class MarginOrdersHistoryViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

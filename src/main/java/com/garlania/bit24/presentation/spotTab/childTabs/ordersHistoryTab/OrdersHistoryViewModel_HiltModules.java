/*
 * Groups two empty Dagger modules that OriginatingElement ties to OrdersHistoryViewModel.
 * BindsModule is installed in Hilt's ViewModelComponent and KeyModule in SingletonComponent.
 * Neither module declares any binding in its body.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = OrdersHistoryViewModel.class
)
public final class OrdersHistoryViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }
}

/*
 * Holds two empty Hilt modules, BindsModule and KeyModule, both installed in ViewModelComponent
 * and tied to OrdersHistoryViewModel through OriginatingElement; neither module declares any
 * member.
 */
package com.garlania.bit24.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OrdersHistoryViewModel.class
)
public final class OrdersHistoryViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

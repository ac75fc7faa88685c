/*
 * Holds two empty Hilt modules tied to SpotTradeViewModel, one for each component.
 */
package com.cytario.spot_trade.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class SpotTradeViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent; declares no bindings of its own.
   */
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {}

  /**
   * Installed in ActivityRetainedComponent; it has no members.
   */
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {}
}

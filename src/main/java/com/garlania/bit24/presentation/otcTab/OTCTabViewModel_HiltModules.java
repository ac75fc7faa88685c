/*
 * Holds two Dagger modules installed in ViewModelComponent, BindsModule and KeyModule, both with
 * empty bodies, with OTCTabViewModel recorded as their originating element.
 */
package com.garlania.bit24.presentation.otcTab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OTCTabViewModel.class
)
public final class OTCTabViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

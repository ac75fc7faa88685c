/*
 * Groups two Dagger modules installed in ViewModelComponent, BindsModule and KeyModule, both with
 * empty bodies, and records OTCHistoryDetailViewModel as their originating element.
 */
package com.garlania.bit24.presentation.otcHistoryDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OTCHistoryDetailViewModel.class
)
public final class OTCHistoryDetailViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Groups two Hilt modules for MarginOrderDetailViewModel, tied to it through @OriginatingElement.
 * KeyModule is installed in SingletonComponent and BindsModule in ViewModelComponent, and neither
 * declares members here.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MarginOrderDetailViewModel.class
)
public final class MarginOrderDetailViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

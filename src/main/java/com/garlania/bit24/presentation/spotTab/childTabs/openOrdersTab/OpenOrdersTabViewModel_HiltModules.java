/*
 * Groups two empty Hilt modules for OpenOrdersTabViewModel, linked to it through
 * OriginatingElement. BindsModule is installed in ActivityRetainedComponent and KeyModule in
 * ViewModelComponent, and neither declares a binding of its own.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OpenOrdersTabViewModel.class
)
public final class OpenOrdersTabViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

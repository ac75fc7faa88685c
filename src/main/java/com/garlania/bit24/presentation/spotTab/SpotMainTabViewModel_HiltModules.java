package com.garlania.bit24.presentation.spotTab;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Ties both nested modules to SpotMainTabViewModel; they hold no bindings of their own in this
 * file.
 */
@OriginatingElement(
    topLevelClass = SpotMainTabViewModel.class
)
public final class SpotMainTabViewModel_HiltModules {
  /**
   * Installed in the view model component, where Hilt puts a view model's binds module.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  /**
   * Installed in the activity-retained component, separate from BindsModule.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Holds two empty Dagger modules, both tied to ActivitiesNotificationsViewModel through
 * OriginatingElement. BindsModule is installed in Hilt's ViewModelComponent and KeyModule in
 * ActivityRetainedComponent, and neither module declares any binding.
 */
package com.cytario.pages.presentation.notification.tab;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ActivitiesNotificationsViewModel.class
)
public final class ActivitiesNotificationsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

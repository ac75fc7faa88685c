/*
 * Groups two nested Hilt modules for AntiPhishingViewModel, named through OriginatingElement;
 * unlike the other pages' modules, KeyModule is installed in the activity-retained component while
 * BindsModule is installed in ViewModelComponent, and neither declares members.
 */
package com.cytario.security.presentation.pages.antiPhishing;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AntiPhishingViewModel.class
)
public final class AntiPhishingViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

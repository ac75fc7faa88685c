/*
 * Groups the Hilt modules tied to MobileScreenViewModel through @OriginatingElement: BindsModule
 * is installed in the activity-retained, view-model and activity components, KeyModule in the
 * singleton component, and neither class declares any members.
 */
package com.cytario.auth.presentation.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MobileScreenViewModel.class
)
public final class MobileScreenViewModel_HiltModules {
  @InstallIn({
      ActivityRetainedComponent.class,
      ViewModelComponent.class,
      ActivityComponent.class
  })
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn(SingletonComponent.class)
  @dagger.Module
  public static final class KeyModule {
  }
}

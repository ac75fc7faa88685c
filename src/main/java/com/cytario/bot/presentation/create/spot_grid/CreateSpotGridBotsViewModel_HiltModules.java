/*
 * Groups two empty Hilt modules tied to CreateSpotGridBotsViewModel. BindsModule is installed in
 * the activity-retained component and KeyModule in the view-model component, and neither declares
 * any binding in its body.
 */
package com.cytario.bot.presentation.create.spot_grid;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CreateSpotGridBotsViewModel.class
)
public final class CreateSpotGridBotsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

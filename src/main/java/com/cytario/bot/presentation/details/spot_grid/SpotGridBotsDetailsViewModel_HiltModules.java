/*
 * Groups two Dagger modules with empty bodies, linked to SpotGridBotsDetailsViewModel through
 * OriginatingElement.
 */
package com.cytario.bot.presentation.details.spot_grid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SpotGridBotsDetailsViewModel.class
)
public final class SpotGridBotsDetailsViewModel_HiltModules {
  /**
   * Installed in the activity-retained component and declares no bindings in its body.
   */
  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
  }

  /**
   * Abstract, installed in the ViewModel component, with no members declared here.
   */
  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }
}

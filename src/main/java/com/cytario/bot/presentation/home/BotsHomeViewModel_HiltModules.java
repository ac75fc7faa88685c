/*
 * Groups two Dagger modules with empty bodies, linked to BotsHomeViewModel through
 * OriginatingElement.
 */
package com.cytario.bot.presentation.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BotsHomeViewModel.class
)
public final class BotsHomeViewModel_HiltModules {
  /**
   * Installed in the activity-retained component, with no bindings in its body.
   */
  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
  }

  /**
   * Abstract, installed in the ViewModel component, with no members here.
   */
  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }
}

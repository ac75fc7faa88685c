/*
 * Groups two empty Hilt modules, linked by OriginatingElement to the spot grid bots list view
 * model. The key module is installed in the activity-retained component, and the binds module in
 * the view model component.
 */
package com.cytario.bot.presentation.list.spot_grid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SpotGridBotsListViewModel.class
)
public final class SpotGridBotsListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

/*
 * Holds the two Hilt modules tied to the martingale bots list view model. KeyModule is installed
 * in the activity-retained component and BindsModule in the view model component. Both declare no
 * members.
 */
package com.cytario.bot.presentation.list.martingale;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MartingaleBotsListViewModel.class
)
public final class MartingaleBotsListViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

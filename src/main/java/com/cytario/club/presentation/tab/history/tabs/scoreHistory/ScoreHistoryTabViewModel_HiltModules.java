package com.cytario.club.presentation.tab.history.tabs.scoreHistory;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * A class that contains the Hilt @Modules included in the component associated with
 * ScoreHistoryTabViewModel.
 */
@OriginatingElement(
    topLevelClass = ScoreHistoryTabViewModel.class
)
public final class ScoreHistoryTabViewModel_HiltModules {
  /**
   * Module installed in the view model component, with no bindings of its own.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Module installed in the activity-retained component, where the view model's key is registered.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

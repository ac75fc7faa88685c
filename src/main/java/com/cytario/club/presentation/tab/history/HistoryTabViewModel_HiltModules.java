/*
 * Declares the two empty Hilt modules for the history tab view model.
 */
package com.cytario.club.presentation.tab.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = HistoryTabViewModel.class)
public final class HistoryTabViewModel_HiltModules {

  /**
   * Installed in ViewModelComponent with no bindings.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, also with no members.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

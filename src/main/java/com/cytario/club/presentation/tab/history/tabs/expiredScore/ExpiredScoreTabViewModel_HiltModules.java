/*
 * Pairs two empty Hilt modules with ExpiredScoreTabViewModel through OriginatingElement. One is
 * installed in the ViewModelComponent and the other in the ActivityRetainedComponent, so each of
 * those components picks up a module for this view model.
 */
package com.cytario.club.presentation.tab.history.tabs.expiredScore;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ExpiredScoreTabViewModel.class
)
public final class ExpiredScoreTabViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

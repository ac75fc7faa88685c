/*
 * Pairs AccountActivitiesScreenViewModel with two empty Hilt modules, BindsModule in
 * SingletonComponent and KeyModule in ViewModelComponent, so each contributes only its install
 * location.
 */
package com.cytario.security.presentation.pages.activeSessions;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AccountActivitiesScreenViewModel.class
)
public final class AccountActivitiesScreenViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

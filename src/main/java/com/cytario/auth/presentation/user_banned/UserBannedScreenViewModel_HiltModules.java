/*
 * Groups two empty Hilt modules that OriginatingElement ties to the banned-screen view model. Both
 * are installed in SingletonComponent: one is an abstract binds module and the other a final key
 * module.
 */
package com.cytario.auth.presentation.user_banned;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UserBannedScreenViewModel.class
)
public final class UserBannedScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Holds the two Hilt modules that OriginatingElement ties to LoginEditBaseInfoScreenViewModel,
 * both installed in ActivityRetainedComponent. Neither the key module nor the binds module
 * declares any members here.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LoginEditBaseInfoScreenViewModel.class
)
public final class LoginEditBaseInfoScreenViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}

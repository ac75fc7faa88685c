/*
 * Groups two empty Hilt modules for RegisterUpdateUserInfoScreenViewModel. BindsModule is
 * installed in ViewModelComponent and KeyModule in ActivityRetainedComponent. OriginatingElement
 * points both back to the view model class.
 */
package com.cytario.auth.presentation.register.screen.update_user_info;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RegisterUpdateUserInfoScreenViewModel.class
)
public final class RegisterUpdateUserInfoScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Holds two empty Hilt modules for the set-new-password view model, and both are installed in
 * ActivityRetainedComponent. Private constructors keep the holder and each module from being
 * instantiated. OriginatingElement ties these modules back to that view model class.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForgetPasswordSetNewPasswordScreenViewModel.class
)
public final class ForgetPasswordSetNewPasswordScreenViewModel_HiltModules {
  private ForgetPasswordSetNewPasswordScreenViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}
  }
}

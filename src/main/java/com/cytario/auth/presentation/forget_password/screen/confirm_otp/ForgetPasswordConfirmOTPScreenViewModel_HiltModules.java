/*
 * Groups two empty Hilt modules for the confirm-OTP view model, and both are installed in
 * ActivityRetainedComponent. The private constructors stop the holder and either module from being
 * instantiated. OriginatingElement links these modules back to the view model class.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForgetPasswordConfirmOTPScreenViewModel.class
)
public final class ForgetPasswordConfirmOTPScreenViewModel_HiltModules {
  private ForgetPasswordConfirmOTPScreenViewModel_HiltModules() {}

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

package com.cytario.auth.presentation.forget_password.screen.enter_mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holder for the Hilt modules of ForgetPasswordEnterMobileScreenViewModel. It has a private
 * constructor and is never instantiated.
 */
@OriginatingElement(
    topLevelClass = ForgetPasswordEnterMobileScreenViewModel.class
)
public final class ForgetPasswordEnterMobileScreenViewModel_HiltModules {
  private ForgetPasswordEnterMobileScreenViewModel_HiltModules() {}

  /**
   * BindsModule is installed in ViewModelComponent, so its bindings last for the view model
   * scope; KeyModule is installed in ActivityRetainedComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}
  }
}

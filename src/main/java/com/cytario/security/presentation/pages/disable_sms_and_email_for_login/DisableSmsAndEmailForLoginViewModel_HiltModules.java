/*
 * Groups two empty Hilt modules that OriginatingElement ties to
 * DisableSmsAndEmailForLoginViewModel. BindsModule is abstract and installed in
 * ViewModelComponent, while KeyModule is a final class installed in ActivityRetainedComponent.
 */
package com.cytario.security.presentation.pages.disable_sms_and_email_for_login;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DisableSmsAndEmailForLoginViewModel.class
)
public final class DisableSmsAndEmailForLoginViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}

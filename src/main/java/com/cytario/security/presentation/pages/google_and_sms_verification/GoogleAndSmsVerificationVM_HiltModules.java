/*
 * Groups two empty Dagger modules for GoogleAndSmsVerificationVM. BindsModule is installed in
 * ActivityRetainedComponent and KeyModule in SingletonComponent, and @OriginatingElement ties both
 * to the view model class.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = GoogleAndSmsVerificationVM.class
)
public final class GoogleAndSmsVerificationVM_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Groups two Dagger modules that Hilt installs in the singleton component, linked to
 * VerifyGoogleTwoFaVM by OriginatingElement so that generated code traces back to it.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = VerifyGoogleTwoFaVM.class
)
public final class VerifyGoogleTwoFaVM_HiltModules {
  /**
   * Declares no bindings; installing it in SingletonComponent is its only role.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

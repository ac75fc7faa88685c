/*
 * Hilt module holder tied to SecuritySettingsViewModel through OriginatingElement. It nests
 * BindsModule, installed in ViewModelComponent, and KeyModule, installed in SingletonComponent;
 * neither module declares members.
 */
package com.cytario.security.presentation.pages.security_settings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SecuritySettingsViewModel.class
)
public final class SecuritySettingsViewModel_HiltModules {
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(
      SingletonComponent.class
  )
  public static final class KeyModule {
  }
}

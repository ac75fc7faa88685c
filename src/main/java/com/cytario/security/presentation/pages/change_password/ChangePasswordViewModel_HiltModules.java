/*
 * Holds two empty Hilt modules linked to ChangePasswordViewModel by OriginatingElement:
 * BindsModule goes into ViewModelComponent and KeyModule into ActivityRetainedComponent, and
 * neither declares any members.
 */
package com.cytario.security.presentation.pages.change_password;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChangePasswordViewModel.class
)
public final class ChangePasswordViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}

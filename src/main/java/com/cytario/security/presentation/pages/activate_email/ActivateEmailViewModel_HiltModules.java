/*
 * Attaches two empty Hilt modules to ActivateEmailViewModel, BindsModule in SingletonComponent and
 * KeyModule in ViewModelComponent, so each adds nothing beyond its install location.
 */
package com.cytario.security.presentation.pages.activate_email;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ActivateEmailViewModel.class
)
public final class ActivateEmailViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

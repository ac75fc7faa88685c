/*
 * Groups two empty Hilt modules that OriginatingElement ties to the selector-screen view model.
 * Both are installed in SingletonComponent: an abstract binds module and a final key module.
 */
package com.cytario.authorization.presentation.authorization_type_selector;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AuthorizationTypeSelectorScreenViewModel.class
)
public final class AuthorizationTypeSelectorScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

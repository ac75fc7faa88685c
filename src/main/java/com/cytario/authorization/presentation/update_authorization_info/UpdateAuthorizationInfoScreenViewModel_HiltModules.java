/*
 * Hilt holder for two empty modules tied to UpdateAuthorizationInfoScreenViewModel and installed
 * in SingletonComponent. Private constructors on the holder and on both modules keep other classes
 * from creating them.
 */
package com.cytario.authorization.presentation.update_authorization_info;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UpdateAuthorizationInfoScreenViewModel.class
)
public final class UpdateAuthorizationInfoScreenViewModel_HiltModules {
  private UpdateAuthorizationInfoScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}

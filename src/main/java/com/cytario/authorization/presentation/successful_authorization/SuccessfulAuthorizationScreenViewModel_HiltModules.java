/*
 * Hilt holder for two empty modules tied to SuccessfulAuthorizationScreenViewModel and installed
 * in SingletonComponent. Private constructors on the holder and on both modules keep other classes
 * from creating them.
 */
package com.cytario.authorization.presentation.successful_authorization;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SuccessfulAuthorizationScreenViewModel.class
)
public final class SuccessfulAuthorizationScreenViewModel_HiltModules {
  private SuccessfulAuthorizationScreenViewModel_HiltModules() {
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

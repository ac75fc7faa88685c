/*
 * Holder for the two Hilt modules tied to PhoneCallScreenViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent, and both have empty bodies.
 */
package com.cytario.user.presentation.phoneCall;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PhoneCallScreenViewModel.class
)
public final class PhoneCallScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

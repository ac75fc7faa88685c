/*
 * Groups the Hilt modules for ConfirmMobileScreenViewModel, which @OriginatingElement links back
 * to that class. KeyModule installs into SingletonComponent, and the abstract BindsModule installs
 * into ViewModelComponent.
 */
package com.cytario.auth.presentation.confirmMobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ConfirmMobileScreenViewModel.class
)
public final class ConfirmMobileScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(
      SingletonComponent.class
  )
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }
}

/*
 * Holds the two Dagger modules that @OriginatingElement ties to HomeViewModel; both are installed
 * in Hilt's ViewModelComponent, so anything they declare belongs to the view-model component.
 */
package com.cytario.pages.presentation.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

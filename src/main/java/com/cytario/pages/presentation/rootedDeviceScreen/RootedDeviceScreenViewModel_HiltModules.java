/*
 * Declares two Hilt modules installed in ViewModelComponent and linked by @OriginatingElement to
 * RootedDeviceScreenViewModel; both nested classes are empty, so they add no bindings of their
 * own.
 */
package com.cytario.pages.presentation.rootedDeviceScreen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RootedDeviceScreenViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RootedDeviceScreenViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public static final class KeyModule {
  }
}

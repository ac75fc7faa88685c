/*
 * Supplies RootedDeviceScreenViewModel instances through Dagger's Factory interface: get() calls
 * the no-argument constructor, so each call yields a fresh view model and the factory itself holds
 * no state.
 */
package com.cytario.pages.presentation.rootedDeviceScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
    }
)
public final class RootedDeviceScreenViewModel_Factory implements Factory<RootedDeviceScreenViewModel> {
  @Override
  public RootedDeviceScreenViewModel get() {
    return new RootedDeviceScreenViewModel();
  }

  public static final class InstanceHolder {
  }
}

/*
 * Groups the two Hilt modules for AddAddressViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent. Both bodies are empty, so neither one
 * declares a binding itself.
 */
package com.cytario.security.presentation.pages.add_address;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AddAddressViewModel.class
)
public final class AddAddressViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

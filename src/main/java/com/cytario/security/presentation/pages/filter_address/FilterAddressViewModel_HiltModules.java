/*
 * Holds the two empty Hilt modules for FilterAddressViewModel, the class named in
 * OriginatingElement: an abstract BindsModule in ViewModelComponent and a final KeyModule in
 * ActivityRetainedComponent.
 */
package com.cytario.security.presentation.pages.filter_address;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FilterAddressViewModel.class
)
public final class FilterAddressViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}

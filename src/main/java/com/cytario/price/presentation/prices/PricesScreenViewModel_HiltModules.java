/*
 * Holds the two Hilt modules for PricesScreenViewModel, both installed in the ViewModel component;
 * the private constructor keeps the outer class from being instantiated.
 */
package com.cytario.price.presentation.prices;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PricesScreenViewModel.class
)
public final class PricesScreenViewModel_HiltModules {
  private PricesScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

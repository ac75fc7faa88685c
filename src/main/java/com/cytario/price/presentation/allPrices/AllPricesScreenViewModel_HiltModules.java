/*
 * Groups the two Hilt modules tied to AllPricesScreenViewModel, and both are installed in the
 * ViewModelComponent. The OriginatingElement annotation links this holder back to that view model
 * class.
 */
package com.cytario.price.presentation.allPrices;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AllPricesScreenViewModel.class
)
public final class AllPricesScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

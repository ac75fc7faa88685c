/*
 * Ties two empty Hilt modules to MarketChooserViewModel, their originating element. BindsModule is
 * installed in the ViewModelComponent and KeyModule in the SingletonComponent, which are the
 * scopes used for view model binding and key registration.
 */
package com.cytario.price.presentation.market_chooser;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MarketChooserViewModel.class
)
public final class MarketChooserViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }
}

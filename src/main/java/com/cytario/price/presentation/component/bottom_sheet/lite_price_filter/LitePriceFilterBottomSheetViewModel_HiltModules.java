/*
 * Ties two empty Hilt modules to LitePriceFilterBottomSheetViewModel, their originating element.
 * BindsModule is installed in the ViewModelComponent and KeyModule in the SingletonComponent,
 * which are the two scopes Hilt uses for view model bindings and key registration.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LitePriceFilterBottomSheetViewModel.class
)
public final class LitePriceFilterBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }
}

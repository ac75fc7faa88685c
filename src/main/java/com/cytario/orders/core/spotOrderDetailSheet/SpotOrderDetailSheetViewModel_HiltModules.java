/*
 * Hilt module holder tied to SpotOrderDetailSheetViewModel through @OriginatingElement. It
 * declares two empty nested modules: BindsModule, installed in ViewModelComponent, and KeyModule,
 * installed in SingletonComponent.
 */
package com.cytario.orders.core.spotOrderDetailSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SpotOrderDetailSheetViewModel.class
)
public final class SpotOrderDetailSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }
}

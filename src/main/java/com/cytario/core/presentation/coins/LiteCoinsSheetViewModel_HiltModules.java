/*
 * Groups two Hilt modules that OriginatingElement ties to LiteCoinsSheetViewModel. Both are empty:
 * one is installed in ViewModelComponent and the other in SingletonComponent.
 */
package com.cytario.core.presentation.coins;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LiteCoinsSheetViewModel.class
)
public final class LiteCoinsSheetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

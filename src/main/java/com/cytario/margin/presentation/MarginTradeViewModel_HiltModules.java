/*
 * Groups two empty Hilt modules tied to MarginTradeViewModel by OriginatingElement: KeyModule
 * installs into SingletonComponent and BindsModule into ViewModelComponent, and neither declares a
 * binding here.
 */
package com.cytario.margin.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MarginTradeViewModel.class
)
public final class MarginTradeViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

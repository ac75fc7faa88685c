/*
 * Groups two Hilt modules, KeyModule and BindsModule, each installed in ViewModelComponent and
 * tied to MarketsViewModel by the OriginatingElement annotation; neither declares a binding here.
 */
package com.cytario.price.presentation.markets;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MarketsViewModel.class
)
public final class MarketsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

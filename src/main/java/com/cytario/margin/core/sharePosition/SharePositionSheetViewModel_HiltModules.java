/*
 * Groups two empty Hilt modules tied to SharePositionSheetViewModel by OriginatingElement:
 * KeyModule installs into SingletonComponent and BindsModule into ViewModelComponent, and neither
 * declares a binding here.
 */
package com.cytario.margin.core.sharePosition;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SharePositionSheetViewModel.class
)
public final class SharePositionSheetViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

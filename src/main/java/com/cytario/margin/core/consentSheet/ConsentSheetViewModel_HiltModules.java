/*
 * Pairs two empty Hilt modules with ConsentSheetViewModel through OriginatingElement: BindsModule
 * is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent, and neither
 * declares any bindings of its own.
 */
package com.cytario.margin.core.consentSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConsentSheetViewModel.class
)
public final class ConsentSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

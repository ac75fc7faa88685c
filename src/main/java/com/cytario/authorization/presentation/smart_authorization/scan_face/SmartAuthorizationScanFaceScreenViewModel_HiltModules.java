/*
 * Groups two empty Hilt modules for the face scan view model. KeyModule is installed in
 * ActivityRetainedComponent and BindsModule in ViewModelComponent, and @OriginatingElement ties
 * both to that view model class.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SmartAuthorizationScanFaceScreenViewModel.class
)
public final class SmartAuthorizationScanFaceScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

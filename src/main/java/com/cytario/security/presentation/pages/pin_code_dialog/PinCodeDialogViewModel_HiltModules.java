/*
 * Groups two Hilt module holders for PinCodeDialogViewModel, tied to it through
 * @OriginatingElement: BindsModule is installed in ViewModelComponent and KeyModule in
 * ActivityRetainedComponent, and neither declares members.
 */
package com.cytario.security.presentation.pages.pin_code_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PinCodeDialogViewModel.class
)
public final class PinCodeDialogViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

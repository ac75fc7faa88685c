/*
 * Groups two empty Hilt modules tied to ValidateOtpSheetViewModel through OriginatingElement.
 * BindsModule is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent, and
 * neither declares members, so they carry only their installation annotations.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ValidateOtpSheetViewModel.class
)
public final class ValidateOtpSheetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}

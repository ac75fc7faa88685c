/*
 * Hilt module holders attached to AddEmailBottomSheetViewModel by @OriginatingElement: KeyModule
 * is installed in ActivityRetainedComponent and BindsModule in ViewModelComponent, and neither
 * declares any members here.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddEmailBottomSheetViewModel.class
)
public final class AddEmailBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }
}

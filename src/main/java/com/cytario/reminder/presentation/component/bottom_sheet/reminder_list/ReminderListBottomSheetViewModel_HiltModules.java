/*
 * Uses OriginatingElement to attach two Dagger modules to ReminderListBottomSheetViewModel.
 * KeyModule goes into the activity-retained component and BindsModule into the view model
 * component, and both are empty of bindings.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReminderListBottomSheetViewModel.class
)
public final class ReminderListBottomSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

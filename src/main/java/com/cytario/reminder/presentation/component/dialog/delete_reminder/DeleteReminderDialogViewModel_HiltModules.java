/*
 * Links two Dagger modules to DeleteReminderDialogViewModel via OriginatingElement. KeyModule is
 * installed in the activity-retained component and BindsModule in the view model component, and
 * neither declares any binding.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DeleteReminderDialogViewModel.class
)
public final class DeleteReminderDialogViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

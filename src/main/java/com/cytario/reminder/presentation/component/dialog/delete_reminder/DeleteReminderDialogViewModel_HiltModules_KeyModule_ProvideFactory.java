/*
 * Dagger Factory for a Boolean binding. get returns the shared Boolean.TRUE on every call, and the
 * nested InstanceHolder class has no members.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteReminderDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

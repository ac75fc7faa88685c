/*
 * Dagger Factory typed to supply DeleteReminderDialogViewModel. It declares no fields or
 * constructor inputs, so get has nothing injected to build from.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteReminderDialogViewModel_Factory implements Factory<DeleteReminderDialogViewModel> {
  @Override
  public DeleteReminderDialogViewModel get() {
    throw null;
  }
}

/*
 * Declares the Dagger Factory binding that supplies AddEditReminderScreenViewModel, carrying scope
 * and qualifier metadata annotations and suppressing unchecked and rawtypes warnings.
 */
package com.cytario.reminder.presentation.add_edit_reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddEditReminderScreenViewModel_Factory implements Factory<AddEditReminderScreenViewModel> {
  @Override
  public final AddEditReminderScreenViewModel get() {
    throw null;
  }
}

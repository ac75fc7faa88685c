/*
 * Records map key index 0 for the AddEditReminderScreenViewModel key module; the KeepFieldType
 * field keeps the view model type referenced, and the class cannot be instantiated.
 */
package com.cytario.reminder.presentation.add_edit_reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AddEditReminderScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_INDEX = 0;

  @KeepFieldType
  static AddEditReminderScreenViewModel keepFieldType;

  private AddEditReminderScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey(
      ) {
  }
}

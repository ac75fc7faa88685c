/*
 * Key-holder counterpart for DeleteReminderDialogViewModel: an int bindingKey of 0 and a static
 * field kept by KeepFieldType that nothing here assigns.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DeleteReminderDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int bindingKey = 0;

  @KeepFieldType
  static DeleteReminderDialogViewModel keepFieldType;
}

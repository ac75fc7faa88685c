/*
 * Carries a constant bindingKey of 0 and a static DeleteReminderDialogViewModel field.
 * KeepFieldType marks that field, and it is left unassigned and null.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DeleteReminderDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindingKey = 0;

  @KeepFieldType
  static DeleteReminderDialogViewModel keepFieldType;
}

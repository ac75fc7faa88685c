/*
 * Declares a bindingKey constant of 0 and a static ReminderListBottomSheetViewModel field marked
 * KeepFieldType. The field is never assigned here, so it holds null.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReminderListBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindingKey = 0;

  @KeepFieldType
  static ReminderListBottomSheetViewModel keepFieldType;
}

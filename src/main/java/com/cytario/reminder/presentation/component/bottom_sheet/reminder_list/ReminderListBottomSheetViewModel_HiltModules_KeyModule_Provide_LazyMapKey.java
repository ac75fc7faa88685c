/*
 * Mirrors the binds-module key holder for ReminderListBottomSheetViewModel: an int bindingKey of 0
 * plus an unassigned static field kept by KeepFieldType.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReminderListBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int bindingKey = 0;

  @KeepFieldType
  static ReminderListBottomSheetViewModel keepFieldType;
}

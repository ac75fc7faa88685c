/*
 * Key-module counterpart of the binds lazy map key: KEY_INDEX is 0, and a static
 * RemindersViewModel field carries KeepFieldType so the type stays referenced.
 */
package com.cytario.reminder.presentation.reminders;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemindersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_INDEX = 0;

  @KeepFieldType
  static RemindersViewModel keepFieldType;
}

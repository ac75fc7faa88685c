/*
 * Dagger Factory for a Boolean binding whose get hands back Boolean.TRUE on every call, with no
 * inputs. Its nested InstanceHolder class is empty.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

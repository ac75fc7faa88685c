/*
 * Dagger Factory typed to supply ReminderListBottomSheetViewModel. With no fields or constructor
 * parameters, get has no injected dependencies to construct the view model from.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderListBottomSheetViewModel_Factory implements Factory<ReminderListBottomSheetViewModel> {
  @Override
  public ReminderListBottomSheetViewModel get() {
    throw null;
  }
}

/*
 * Dagger factory declared for AddEmailBottomSheetViewModel through the Factory interface's get();
 * it has a no-argument constructor and holds no state.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AddEmailBottomSheetViewModel_Factory implements Factory<AddEmailBottomSheetViewModel> {
  public AddEmailBottomSheetViewModel_Factory() {
  }

  @Override
  public final AddEmailBottomSheetViewModel get() {
    throw null;
  }
}

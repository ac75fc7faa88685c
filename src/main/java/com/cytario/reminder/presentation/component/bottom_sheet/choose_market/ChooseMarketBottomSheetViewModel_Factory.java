/*
 * Dagger factory declared for ChooseMarketBottomSheetViewModel through the Factory interface's
 * get(); it has no fields and only the default constructor.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ChooseMarketBottomSheetViewModel_Factory implements Factory<ChooseMarketBottomSheetViewModel> {
  @Override
  public final ChooseMarketBottomSheetViewModel get() {
    throw null;
  }
}

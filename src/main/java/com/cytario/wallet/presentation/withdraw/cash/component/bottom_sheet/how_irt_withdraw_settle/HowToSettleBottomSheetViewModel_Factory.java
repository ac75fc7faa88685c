/*
 * Implements Dagger's Factory interface for the how-to-settle view model, giving the component a
 * get method for that type.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HowToSettleBottomSheetViewModel_Factory implements Factory<HowToSettleBottomSheetViewModel> {
  @Override
  public HowToSettleBottomSheetViewModel get() {
    throw null;
  }
}

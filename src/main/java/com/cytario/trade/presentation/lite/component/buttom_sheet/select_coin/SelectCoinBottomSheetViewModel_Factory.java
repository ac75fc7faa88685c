/*
 * Dagger Factory declared for SelectCoinBottomSheetViewModel. It has no fields or providers, and
 * get() is its only member.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectCoinBottomSheetViewModel_Factory implements Factory<SelectCoinBottomSheetViewModel> 
{
  @Override
  public final SelectCoinBottomSheetViewModel get() {
    throw null;
  }
}

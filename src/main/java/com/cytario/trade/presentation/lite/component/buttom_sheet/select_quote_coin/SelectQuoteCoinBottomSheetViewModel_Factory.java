/*
 * Dagger Factory declared for SelectQuoteCoinBottomSheetViewModel. It has no fields or providers,
 * and get() is its only member.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectQuoteCoinBottomSheetViewModel_Factory implements Factory<SelectQuoteCoinBottomSheetViewModel> 
{
  @Override
  public final SelectQuoteCoinBottomSheetViewModel get() {
    throw null;
  }
}

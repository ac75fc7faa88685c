/*
 * Pairs a constant map-key index of 0 with a static field of type
 * SelectQuoteCoinBottomSheetViewModel annotated @KeepFieldType. The field is never assigned here,
 * and the constructor does nothing.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SelectQuoteCoinBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static SelectQuoteCoinBottomSheetViewModel keepFieldType;

  public SelectQuoteCoinBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}

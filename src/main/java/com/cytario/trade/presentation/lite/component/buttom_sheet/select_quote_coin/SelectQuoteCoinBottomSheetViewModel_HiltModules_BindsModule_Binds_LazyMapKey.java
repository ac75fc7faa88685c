/*
 * Holds a constant map-key index of 0 and a static field of type
 * SelectQuoteCoinBottomSheetViewModel annotated @KeepFieldType. Nothing here assigns the field,
 * and the constructor does nothing.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SelectQuoteCoinBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static SelectQuoteCoinBottomSheetViewModel keepFieldType;

  public SelectQuoteCoinBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}

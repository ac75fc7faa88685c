/*
 * Holds a constant map-key index of 0 and a static field of type SelectCoinBottomSheetViewModel
 * annotated @KeepFieldType. Nothing here assigns that field, and the class has only a no-argument
 * constructor.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SelectCoinBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static SelectCoinBottomSheetViewModel keepFieldType;

  public SelectCoinBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}

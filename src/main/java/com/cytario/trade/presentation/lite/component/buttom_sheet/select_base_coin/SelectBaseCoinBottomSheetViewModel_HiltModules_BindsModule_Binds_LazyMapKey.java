package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SelectBaseCoinBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static SelectBaseCoinBottomSheetViewModel keepFieldType;
}

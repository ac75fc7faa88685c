package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectBaseCoinBottomSheetViewModel_Factory implements Factory<SelectBaseCoinBottomSheetViewModel> {
  @Override
  public final SelectBaseCoinBottomSheetViewModel get() {
    throw null;
  }
}

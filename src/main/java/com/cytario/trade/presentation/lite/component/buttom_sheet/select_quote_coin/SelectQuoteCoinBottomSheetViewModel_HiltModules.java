/*
 * Groups two empty Hilt modules for SelectQuoteCoinBottomSheetViewModel: BindsModule is installed
 * in ViewModelComponent and KeyModule in SingletonComponent. Neither one declares a binding here.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SelectQuoteCoinBottomSheetViewModel.class
)
public final class SelectQuoteCoinBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

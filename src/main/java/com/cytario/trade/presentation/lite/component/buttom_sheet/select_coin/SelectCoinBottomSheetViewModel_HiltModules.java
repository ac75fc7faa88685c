/*
 * Groups two empty Hilt modules for SelectCoinBottomSheetViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent. Neither one declares a binding here.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SelectCoinBottomSheetViewModel.class
)
public final class SelectCoinBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SelectBaseCoinBottomSheetViewModel.class
)
public final class SelectBaseCoinBottomSheetViewModel_HiltModules {

	@dagger.Module
	@InstallIn(ViewModelComponent.class)
public static final class KeyModule {
	  }

	@dagger.Module
	@InstallIn(ViewModelComponent.class)
public abstract static class BindsModule {
	  }
}

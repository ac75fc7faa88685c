/*
 * Groups two empty Dagger modules, both installed in ViewModelComponent. OriginatingElement ties
 * them to RatingBottomSheetViewModel, so the bindings generated from them trace back to that
 * class.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RatingBottomSheetViewModel.class
)
public final class RatingBottomSheetViewModel_HiltModules {

	@dagger.Module
	@InstallIn(ViewModelComponent.class)
public static final class KeyModule {
	  }

	@dagger.Module
	@InstallIn(ViewModelComponent.class)
public abstract static class BindsModule {
	  }
}

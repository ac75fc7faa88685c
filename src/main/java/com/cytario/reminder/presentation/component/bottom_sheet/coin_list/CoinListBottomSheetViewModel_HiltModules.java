/*
 * Ties two empty Dagger modules to CoinListBottomSheetViewModel through OriginatingElement.
 * KeyModule is installed in the activity-retained component and BindsModule in the view model
 * component, and neither module declares a binding.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CoinListBottomSheetViewModel.class
)
public final class CoinListBottomSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

/*
 * Groups two Hilt modules linked to the card chooser view model through OriginatingElement: one is
 * installed in the view-model component, the other in the singleton component. Both are empty in
 * this file.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BankCardChooserBottomSheetViewModel.class
)
public final class BankCardChooserBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

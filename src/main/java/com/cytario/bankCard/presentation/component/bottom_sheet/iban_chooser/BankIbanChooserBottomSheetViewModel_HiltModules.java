/*
 * Groups the two Hilt modules tied to BankIbanChooserBottomSheetViewModel through
 * @OriginatingElement: BindsModule is installed in ViewModelComponent and KeyModule in
 * ActivityRetainedComponent.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BankIbanChooserBottomSheetViewModel.class
)
public final class BankIbanChooserBottomSheetViewModel_HiltModules {
  /**
   * Both nested modules have empty bodies here, so neither declares a binding of its own.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

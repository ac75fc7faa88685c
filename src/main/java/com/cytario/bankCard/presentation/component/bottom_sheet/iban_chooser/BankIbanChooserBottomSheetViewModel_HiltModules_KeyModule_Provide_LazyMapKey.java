/*
 * Dagger lazy map key holder for KeyModule's provide entry: keyValue is the compile-time constant
 * 0, and the @KeepFieldType field names the view model type.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BankIbanChooserBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static BankIbanChooserBottomSheetViewModel keepFieldType;
}

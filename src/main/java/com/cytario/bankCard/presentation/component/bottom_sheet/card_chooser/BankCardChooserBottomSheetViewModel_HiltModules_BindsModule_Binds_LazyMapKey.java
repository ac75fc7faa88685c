/*
 * Lazy map-key holder for the card chooser binds module: the key constant is 0, and the
 * KeepFieldType field only keeps the view model type referenced.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BankCardChooserBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static BankCardChooserBottomSheetViewModel keepFieldType;
}

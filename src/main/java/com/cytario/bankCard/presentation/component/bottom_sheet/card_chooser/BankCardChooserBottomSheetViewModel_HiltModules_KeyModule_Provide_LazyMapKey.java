/*
 * Lazy map-key holder for the card chooser key module, with mapKeyValue fixed at 0 and an
 * unassigned field that KeepFieldType keeps typed as the sheet's view model.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BankCardChooserBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static BankCardChooserBottomSheetViewModel keepFieldType;
}

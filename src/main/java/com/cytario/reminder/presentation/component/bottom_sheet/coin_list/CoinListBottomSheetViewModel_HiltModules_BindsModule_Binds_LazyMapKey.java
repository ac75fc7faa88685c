/*
 * Holds an int bindingKey constant and a static field typed as CoinListBottomSheetViewModel.
 * KeepFieldType marks that field, and nothing here assigns it, so it stays null.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CoinListBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindingKey = 0;

  @KeepFieldType
  static CoinListBottomSheetViewModel keepFieldType;
}

/*
 * Lazy map key holder for the BindsModule: lazyMapKey is the constant 0, and the @KeepFieldType
 * field keeps the ChooseMarketBottomSheetViewModel type referenced.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChooseMarketBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKey = 0;

  @KeepFieldType
  static ChooseMarketBottomSheetViewModel keepFieldType;
}

/*
 * Dagger-generated map-key holder for the view model's binds module; the static field only records
 * the ProfitLossSheetViewModel type and is never assigned here.
 */
package com.cytario.margin.core.profitLossSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProfitLossSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static ProfitLossSheetViewModel keepFieldType;
}

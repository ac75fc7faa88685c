/*
 * Dagger-generated map-key holder for the key module's binding; like the binds-module key, it has
 * index 0 and an unassigned ProfitLossSheetViewModel-typed field.
 */
package com.cytario.margin.core.profitLossSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProfitLossSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static ProfitLossSheetViewModel keepFieldType;

}

/*
 * Dagger-generated lazy map key holder for the KeyModule side, with mapKeyValue 0 and a
 * @KeepFieldType static field typed as SpotOrderDetailSheetViewModel.
 */
package com.cytario.orders.core.spotOrderDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SpotOrderDetailSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static SpotOrderDetailSheetViewModel keepFieldType;
}

/*
 * Dagger-generated lazy map key holder with the constant mapKeyValue of 0 and a static field typed
 * as SpotOrderDetailSheetViewModel, kept through @KeepFieldType.
 */
package com.cytario.orders.core.spotOrderDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SpotOrderDetailSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static SpotOrderDetailSheetViewModel keepFieldType;
}

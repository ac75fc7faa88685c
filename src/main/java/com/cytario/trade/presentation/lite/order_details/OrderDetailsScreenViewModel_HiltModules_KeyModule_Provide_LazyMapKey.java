/*
 * Holder for the key module's lazy map key: a constant key index of zero plus a static field typed
 * as OrderDetailsScreenViewModel, marked KeepFieldType.
 */
package com.cytario.trade.presentation.lite.order_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OrderDetailsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyIndex = 0;

  @KeepFieldType
  static OrderDetailsScreenViewModel keepFieldType;

  private OrderDetailsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}

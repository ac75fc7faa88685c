/*
 * Holder for the key module's lazy map key: a constant key index of zero plus a static field typed
 * as ConfirmOrderScreenViewModel, marked KeepFieldType.
 */
package com.cytario.trade.presentation.lite.confirm_order;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ConfirmOrderScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyIndex = 0;

  @KeepFieldType
  static ConfirmOrderScreenViewModel keepFieldType;

  private ConfirmOrderScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}

/*
 * Holder for the key module's lazy map key: a constant index of zero plus a static field typed as
 * ProTradeSharedViewModel, marked KeepFieldType.
 */
package com.cytario.trade.presentation.pro;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProTradeSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyIndex = 0;

  @KeepFieldType
  static ProTradeSharedViewModel keepFieldType;

  private ProTradeSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}

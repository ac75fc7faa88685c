/*
 * Matches the BindsModule key class, this time for KeyModule: a lazy map key index of 0 and a
 * static OrdersHistoryViewModel field marked KeepFieldType.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OrdersHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyIndex = 0;

  @KeepFieldType
  static OrdersHistoryViewModel keepFieldType;
}

/*
 * Same shape as the binds-module key class: a constant keyIndex of 0 and a KeepFieldType static
 * field of type BotOrdersHistoryTabViewModel, here for the KeyModule provider.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings("nullness")
public final class BotOrdersHistoryTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static BotOrdersHistoryTabViewModel keepFieldType;
}

/*
 * Holds a constant keyIndex of 0 and a static field of type BotOrdersHistoryTabViewModel marked
 * KeepFieldType, so this key class refers to the view model type.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings("nullness")
public final class BotOrdersHistoryTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static BotOrdersHistoryTabViewModel keepFieldType;
}

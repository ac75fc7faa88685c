/*
 * Holds a public constant 0 and a static KeepFieldType field of the inactive bots list view model
 * type, for the key module's provide binding.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SmartRebalanceInActiveBotsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;

  @KeepFieldType
  static SmartRebalanceInActiveBotsListViewModel keepFieldType;
}

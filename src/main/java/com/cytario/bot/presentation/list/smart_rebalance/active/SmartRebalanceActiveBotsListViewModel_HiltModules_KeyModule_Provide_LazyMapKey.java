/*
 * Provide-key holder for the active bots list view model: a constant key and a never-assigned
 * static field marked to keep its type.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SmartRebalanceActiveBotsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static SmartRebalanceActiveBotsListViewModel keepFieldType;
}

/*
 * Key holder for the active bots list view model: a constant key and an unassigned static field
 * kept only for its declared type.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SmartRebalanceActiveBotsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static SmartRebalanceActiveBotsListViewModel keepFieldType;
}

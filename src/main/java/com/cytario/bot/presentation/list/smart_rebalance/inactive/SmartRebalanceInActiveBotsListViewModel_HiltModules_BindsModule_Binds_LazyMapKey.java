/*
 * Holds a public constant 0 and a static field typed as the inactive bots list view model, with
 * the field marked KeepFieldType.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SmartRebalanceInActiveBotsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;

  @KeepFieldType
  static SmartRebalanceInActiveBotsListViewModel keepFieldType;
}

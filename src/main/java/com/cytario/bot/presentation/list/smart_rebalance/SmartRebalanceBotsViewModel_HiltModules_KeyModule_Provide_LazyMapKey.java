/*
 * Key holder for the smart-rebalance bots view model: a constant key plus a static field that is
 * never assigned and is kept only for its type.
 */
package com.cytario.bot.presentation.list.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SmartRebalanceBotsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static SmartRebalanceBotsViewModel keepFieldType;
}

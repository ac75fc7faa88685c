/*
 * Holds a constant key and an unassigned static field that exists only for its declared view-model
 * type, which the KeepFieldType annotation marks to be kept.
 */
package com.cytario.bot.presentation.list.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SmartRebalanceBotsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static SmartRebalanceBotsViewModel keepFieldType;
}

/*
 * Dagger lazy map key holder for the BindsModule binding: a constant index of 0 and a static field
 * kept only for its SmartRebalanceBotsDetailsViewModel type.
 */
package com.cytario.bot.presentation.details.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SmartRebalanceBotsDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static SmartRebalanceBotsDetailsViewModel keepFieldType;
}

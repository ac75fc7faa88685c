/*
 * Lazy map key holder for the KeyModule provision, matching the BindsModule one: index is the
 * constant 0 and keepFieldType is kept for its type.
 */
package com.cytario.bot.presentation.details.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SmartRebalanceBotsDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static SmartRebalanceBotsDetailsViewModel keepFieldType;
}

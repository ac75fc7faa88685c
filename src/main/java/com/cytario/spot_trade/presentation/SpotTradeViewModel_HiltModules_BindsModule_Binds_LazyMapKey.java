/*
 * Keeps a reference to the SpotTradeViewModel type through a static KeepFieldType field, next to a
 * constant identifierNameValue of 0.
 */
package com.cytario.spot_trade.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SpotTradeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifierNameValue = 0;

  @KeepFieldType
  static SpotTradeViewModel keepFieldType;
}

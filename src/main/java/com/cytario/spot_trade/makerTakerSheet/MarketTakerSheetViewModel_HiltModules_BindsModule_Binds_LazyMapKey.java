/*
 * Keeps a reference to the MarketTakerSheetViewModel type through a static field marked
 * KeepFieldType, next to a constant identifierNameValue of 0.
 */
package com.cytario.spot_trade.makerTakerSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MarketTakerSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifierNameValue = 0;

  @KeepFieldType
  static MarketTakerSheetViewModel keepFieldType;
}

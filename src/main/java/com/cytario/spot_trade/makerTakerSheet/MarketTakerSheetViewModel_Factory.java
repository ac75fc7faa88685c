/*
 * Dagger factory declared for MarketTakerSheetViewModel under Dagger's scope, qualifier and
 * generated markers; its get method never returns an instance.
 */
package com.cytario.spot_trade.makerTakerSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketTakerSheetViewModel_Factory
    implements Factory<MarketTakerSheetViewModel> {
  @Override
  public final MarketTakerSheetViewModel get() {
    throw null;
  }
}

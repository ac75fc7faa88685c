/*
 * Dagger Factory for BuyAndSellScreenViewModel. Its only method, get, hands back no instance and
 * ends in the throw noted inside it.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BuyAndSellScreenViewModel_Factory implements Factory<BuyAndSellScreenViewModel> {
  @Override
  public final BuyAndSellScreenViewModel get() {
    // Always throws a NullPointerException
    throw null;
  }
}

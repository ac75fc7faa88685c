/*
 * Dagger factory declared for SpotTradeViewModel under Dagger's scope, qualifier and generated
 * markers; its get never returns an instance.
 */
package com.cytario.spot_trade.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotTradeViewModel_Factory implements Factory<SpotTradeViewModel> {
  @Override
  public final SpotTradeViewModel get() {
    throw null;
  }
}

/*
 * Offers SpotTradeApiServiceImpl to Dagger as a Factory; the empty qualifier and scope metadata
 * list no qualifier or scope, and get() throws null.
 */
package com.cytario.services.pro.trade.data.remote.networking.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SpotTradeApiServiceImpl_Factory implements Factory<SpotTradeApiServiceImpl> {
  @Override
  public SpotTradeApiServiceImpl get() {
    throw null;
  }
}

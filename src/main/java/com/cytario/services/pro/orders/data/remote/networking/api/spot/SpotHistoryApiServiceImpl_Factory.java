/*
 * Offers SpotHistoryApiServiceImpl to Dagger as a Factory, but every get() call throws null, which
 * Java raises as a NullPointerException.
 */
package com.cytario.services.pro.orders.data.remote.networking.api.spot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SpotHistoryApiServiceImpl_Factory implements Factory<SpotHistoryApiServiceImpl> {
  @Override
  public SpotHistoryApiServiceImpl get() {
    throw null;
  }
}

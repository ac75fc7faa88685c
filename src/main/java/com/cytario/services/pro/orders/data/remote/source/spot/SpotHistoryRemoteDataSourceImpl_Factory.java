/*
 * Offers SpotHistoryRemoteDataSourceImpl through Dagger's Factory interface; get() takes no
 * dependencies and throws null, so each call ends in a NullPointerException.
 */
package com.cytario.services.pro.orders.data.remote.source.spot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SpotHistoryRemoteDataSourceImpl_Factory implements Factory<SpotHistoryRemoteDataSourceImpl> {
  @Override
  public SpotHistoryRemoteDataSourceImpl get() {
    throw null;
  }
}

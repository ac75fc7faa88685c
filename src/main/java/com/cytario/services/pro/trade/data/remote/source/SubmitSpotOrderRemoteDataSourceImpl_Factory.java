/*
 * Offers SubmitSpotOrderRemoteDataSourceImpl through Dagger's Factory interface; get() takes no
 * dependencies and throws null, so each call ends in a NullPointerException.
 */
package com.cytario.services.pro.trade.data.remote.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubmitSpotOrderRemoteDataSourceImpl_Factory implements Factory<SubmitSpotOrderRemoteDataSourceImpl> {
  @Override
  public SubmitSpotOrderRemoteDataSourceImpl get() {
    throw null;
  }
}

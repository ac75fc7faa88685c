/*
 * Declares the Dagger Factory for OTCHistoryRemoteDataSourceImpl, annotated with Dagger's scope,
 * qualifier and marker metadata, with get() typed to that data source.
 */
package com.cytario.services.lite.orders.data.remote.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCHistoryRemoteDataSourceImpl_Factory implements Factory<OTCHistoryRemoteDataSourceImpl> {
  @Override
  public OTCHistoryRemoteDataSourceImpl get() {
    throw null;
  }
}

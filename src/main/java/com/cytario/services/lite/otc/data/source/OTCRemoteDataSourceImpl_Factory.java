/*
 * Declares the Dagger Factory for OTCRemoteDataSourceImpl, annotated with Dagger's scope,
 * qualifier and marker metadata, with get() typed to that source.
 */
package com.cytario.services.lite.otc.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCRemoteDataSourceImpl_Factory implements Factory<OTCRemoteDataSourceImpl> {
  @Override
  public OTCRemoteDataSourceImpl get() {
    throw null;
  }
}

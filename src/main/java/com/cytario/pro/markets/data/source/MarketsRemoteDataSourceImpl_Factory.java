/*
 * Declares the Dagger Factory binding that supplies MarketsRemoteDataSourceImpl, carrying scope
 * and qualifier metadata annotations and suppressing unchecked and rawtypes warnings.
 */
package com.cytario.pro.markets.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketsRemoteDataSourceImpl_Factory implements Factory<MarketsRemoteDataSourceImpl> {
  @Override
  public final MarketsRemoteDataSourceImpl get() {
    throw null;
  }
}

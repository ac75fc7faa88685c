/*
 * Declares the Dagger Factory binding that supplies MarketsRepositoryImpl, carrying scope and
 * qualifier metadata annotations and suppressing unchecked and rawtypes warnings.
 */
package com.cytario.pro.markets.data.repository;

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
public final class MarketsRepositoryImpl_Factory implements Factory<MarketsRepositoryImpl> {
  @Override
  public final MarketsRepositoryImpl get() {
    throw null;
  }
}

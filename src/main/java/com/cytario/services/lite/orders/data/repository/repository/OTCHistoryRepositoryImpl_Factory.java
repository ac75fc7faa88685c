/*
 * Declares the Dagger Factory for OTCHistoryRepositoryImpl, annotated with Dagger's scope,
 * qualifier and marker metadata, with get() typed to that repository.
 */
package com.cytario.services.lite.orders.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCHistoryRepositoryImpl_Factory implements Factory<OTCHistoryRepositoryImpl> {
  @Override
  public OTCHistoryRepositoryImpl get() {
    throw null;
  }
}

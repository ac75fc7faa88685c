/*
 * Declares the Dagger Factory for OTCHistoryApiServiceImpl, annotated with Dagger's scope,
 * qualifier and marker metadata, with get() typed to that service.
 */
package com.cytario.services.lite.orders.data.remote.networking.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCHistoryApiServiceImpl_Factory implements Factory<OTCHistoryApiServiceImpl> {
  @Override
  public OTCHistoryApiServiceImpl get() {
    throw null;
  }
}

/*
 * Declares the Dagger Factory for OTCApiServiceImpl, annotated with Dagger's scope, qualifier and
 * marker metadata, with get() typed to that service.
 */
package com.cytario.services.lite.otc.data.remote.networking.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCApiServiceImpl_Factory implements Factory<OTCApiServiceImpl> {
  @Override
  public OTCApiServiceImpl get() {
    throw null;
  }
}

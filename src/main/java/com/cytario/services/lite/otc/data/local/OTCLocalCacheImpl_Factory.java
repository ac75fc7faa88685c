/*
 * Declares the Dagger Factory for OTCLocalCacheImpl, annotated with Dagger's scope, qualifier and
 * marker metadata, with get() typed to that cache.
 */
package com.cytario.services.lite.otc.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCLocalCacheImpl_Factory implements Factory<OTCLocalCacheImpl> {
  @Override
  public OTCLocalCacheImpl get() {
    throw null;
  }
}

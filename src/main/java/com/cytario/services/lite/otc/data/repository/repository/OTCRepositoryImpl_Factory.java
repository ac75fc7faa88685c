/*
 * Declares the Dagger Factory for OTCRepositoryImpl, annotated with Dagger's scope, qualifier and
 * marker metadata, with get() typed to that repository.
 */
package com.cytario.services.lite.otc.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCRepositoryImpl_Factory implements Factory<OTCRepositoryImpl> {
  @Override
  public OTCRepositoryImpl get() {
    throw null;
  }
}

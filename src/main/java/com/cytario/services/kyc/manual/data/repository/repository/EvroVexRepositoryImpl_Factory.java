package com.cytario.services.kyc.manual.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for EvroVexRepositoryImpl; the injection graph asks it for
 * that repository instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvroVexRepositoryImpl_Factory implements Factory<EvroVexRepositoryImpl> {
  @Override
  public EvroVexRepositoryImpl get() {
    throw null;
  }
}

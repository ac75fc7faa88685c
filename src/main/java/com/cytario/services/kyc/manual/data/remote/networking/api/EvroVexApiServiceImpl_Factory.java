package com.cytario.services.kyc.manual.data.remote.networking.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for EvroVexApiServiceImpl; the injection graph asks it for
 * that service instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvroVexApiServiceImpl_Factory implements Factory<EvroVexApiServiceImpl> {
  @Override
  public EvroVexApiServiceImpl get() {
    throw null;
  }
}

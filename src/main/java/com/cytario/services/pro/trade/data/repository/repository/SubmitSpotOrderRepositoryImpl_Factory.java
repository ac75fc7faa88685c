/*
 * Offers SubmitSpotOrderRepositoryImpl to Dagger as a Factory; its get() never returns an
 * instance, because throw null raises a NullPointerException every time.
 */
package com.cytario.services.pro.trade.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubmitSpotOrderRepositoryImpl_Factory implements Factory<SubmitSpotOrderRepositoryImpl> {
  @Override
  public SubmitSpotOrderRepositoryImpl get() {
    throw null;
  }
}

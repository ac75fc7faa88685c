/*
 * Offers CancelSpotOrderUseCase to Dagger as a Factory; calling get() never yields an instance,
 * since throw null raises a NullPointerException.
 */
package com.cytario.services.pro.orders.domain.usecase.spot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CancelSpotOrderUseCase_Factory implements Factory<CancelSpotOrderUseCase> {
  @Override
  public CancelSpotOrderUseCase get() {
    throw null;
  }
}

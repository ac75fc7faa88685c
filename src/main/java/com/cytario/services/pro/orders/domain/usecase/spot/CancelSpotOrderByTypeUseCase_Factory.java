/*
 * Offers CancelSpotOrderByTypeUseCase through Dagger's Factory; get() takes no inputs and throws
 * null, which surfaces as a NullPointerException on each call.
 */
package com.cytario.services.pro.orders.domain.usecase.spot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CancelSpotOrderByTypeUseCase_Factory implements Factory<CancelSpotOrderByTypeUseCase> {
  @Override
  public CancelSpotOrderByTypeUseCase get() {
    throw null;
  }
}

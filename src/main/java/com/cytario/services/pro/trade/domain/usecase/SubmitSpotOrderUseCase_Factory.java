/*
 * Offers SubmitSpotOrderUseCase through Dagger's Factory; each get() call throws null, which Java
 * raises as a NullPointerException.
 */
package com.cytario.services.pro.trade.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubmitSpotOrderUseCase_Factory implements Factory<SubmitSpotOrderUseCase> {
  @Override
  public SubmitSpotOrderUseCase get() {
    throw null;
  }
}

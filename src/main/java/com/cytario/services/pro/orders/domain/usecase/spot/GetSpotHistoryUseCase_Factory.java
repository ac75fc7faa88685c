/*
 * Offers GetSpotHistoryUseCase to Dagger as a Factory; its get() throws null, which Java turns
 * into a NullPointerException on every call.
 */
package com.cytario.services.pro.orders.domain.usecase.spot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetSpotHistoryUseCase_Factory implements Factory<GetSpotHistoryUseCase> {
  @Override
  public GetSpotHistoryUseCase get() {
    throw null;
  }
}

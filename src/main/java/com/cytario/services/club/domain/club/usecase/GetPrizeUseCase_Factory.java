/*
 * Dagger factory for GetPrizeUseCase. It implements Factory, whose get() callers use to obtain an
 * instance, and it keeps no provider fields.
 */
package com.cytario.services.club.domain.club.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPrizeUseCase_Factory implements Factory<GetPrizeUseCase> {
  @Override
  public GetPrizeUseCase get() {
    throw null;
  }
}

/*
 * Declares the Dagger Factory binding that supplies GetMarketDetailsUseCase, carrying scope and
 * qualifier metadata annotations and suppressing unchecked and rawtypes warnings.
 */
package com.cytario.pro.markets.domain.usecase;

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
public final class GetMarketDetailsUseCase_Factory implements Factory<GetMarketDetailsUseCase> {
  @Override
  public final GetMarketDetailsUseCase get() {
    throw null;
  }
}

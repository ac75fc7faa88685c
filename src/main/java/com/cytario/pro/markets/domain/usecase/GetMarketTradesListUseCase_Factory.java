/*
 * Declares the Dagger Factory binding that supplies GetMarketTradesListUseCase, carrying scope and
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
public final class GetMarketTradesListUseCase_Factory implements Factory<GetMarketTradesListUseCase> {
  @Override
  public final GetMarketTradesListUseCase get() {
    throw null;
  }
}

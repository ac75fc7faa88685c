/*
 * Declares the Dagger Factory binding that supplies GetMarketCategoriesUseCase, carrying scope and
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
public final class GetMarketCategoriesUseCase_Factory implements Factory<GetMarketCategoriesUseCase> {
  @Override
  public final GetMarketCategoriesUseCase get() {
    throw null;
  }
}

/*
 * Declares the Dagger Factory binding that supplies AddMarketToFavoriteUseCase, carrying scope and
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
public final class AddMarketToFavoriteUseCase_Factory implements Factory<AddMarketToFavoriteUseCase> {
  @Override
  public final AddMarketToFavoriteUseCase get() {
    throw null;
  }
}

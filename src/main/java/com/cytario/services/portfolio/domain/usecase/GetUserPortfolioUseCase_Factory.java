/*
 * Registers GetUserPortfolioUseCase with Dagger as a Factory whose get() answers requests for it,
 * carrying empty scope and qualifier metadata.
 */
package com.cytario.services.portfolio.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserPortfolioUseCase_Factory implements Factory<GetUserPortfolioUseCase> {
  @Override
  public GetUserPortfolioUseCase get() {
    throw null;
  }
}

/*
 * Registers the GetUserPortfolioUseCase provision of PortfolioDomainModule with Dagger as a
 * Factory, so requests for that use case go through get(), unscoped and unqualified.
 */
package com.cytario.services.portfolio.domain.injection;

import com.cytario.services.portfolio.domain.usecase.GetUserPortfolioUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioDomainModule_ProvideGetUserPortfolioUseCaseFactory implements Factory<GetUserPortfolioUseCase> {
  @Override
  public GetUserPortfolioUseCase get() {
    throw null;
  }
}

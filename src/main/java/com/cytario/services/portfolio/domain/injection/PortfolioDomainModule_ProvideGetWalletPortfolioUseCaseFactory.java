/*
 * Registers the GetWalletPortfolioUseCase provision of PortfolioDomainModule with Dagger as a
 * Factory, so requests for that use case go through get(), with no scope or qualifier.
 */
package com.cytario.services.portfolio.domain.injection;

import com.cytario.services.portfolio.domain.usecase.GetWalletPortfolioUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioDomainModule_ProvideGetWalletPortfolioUseCaseFactory implements Factory<GetWalletPortfolioUseCase> {
  @Override
  public GetWalletPortfolioUseCase get() {
    throw null;
  }
}

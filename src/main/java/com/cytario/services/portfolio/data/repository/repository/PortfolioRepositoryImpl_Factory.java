/*
 * Registers PortfolioRepositoryImpl with Dagger as a Factory whose get() answers requests for it,
 * carrying empty scope and qualifier metadata annotations.
 */
package com.cytario.services.portfolio.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioRepositoryImpl_Factory implements Factory<PortfolioRepositoryImpl> {
  @Override
  public PortfolioRepositoryImpl get() {
    throw null;
  }
}

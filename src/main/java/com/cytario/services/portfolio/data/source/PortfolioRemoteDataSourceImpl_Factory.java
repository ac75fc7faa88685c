/*
 * Registers PortfolioRemoteDataSourceImpl with Dagger as a Factory whose get() answers requests
 * for it, carrying empty scope and qualifier metadata annotations.
 */
package com.cytario.services.portfolio.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioRemoteDataSourceImpl_Factory implements Factory<PortfolioRemoteDataSourceImpl> {
  @Override
  public PortfolioRemoteDataSourceImpl get() {
    throw null;
  }
}

/*
 * Registers PortfolioApiServiceImpl with Dagger as a Factory whose get() answers requests for it,
 * carrying empty scope and qualifier metadata annotations.
 */
package com.cytario.services.portfolio.data.remote.networking.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioApiServiceImpl_Factory implements Factory<PortfolioApiServiceImpl> {
  @Override
  public PortfolioApiServiceImpl get() {
    throw null;
  }
}

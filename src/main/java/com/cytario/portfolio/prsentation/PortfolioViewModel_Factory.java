/*
 * Declares a Dagger Factory typed to PortfolioViewModel; with no fields or constructor arguments,
 * get() has no injected dependencies to draw on.
 */
package com.cytario.portfolio.prsentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
    }
)
public final class PortfolioViewModel_Factory implements Factory<PortfolioViewModel> {
  @Override
  public PortfolioViewModel get() {
    throw null;
  }
}

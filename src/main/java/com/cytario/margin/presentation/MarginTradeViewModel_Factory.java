/*
 * Declares the Dagger Factory type for MarginTradeViewModel, annotated with Dagger's
 * DaggerGenerated, QualifierMetadata and ScopeMetadata markers; it holds no dependencies.
 */
package com.cytario.margin.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MarginTradeViewModel_Factory implements Factory<MarginTradeViewModel> {
  @Override
  public final MarginTradeViewModel get() {
    throw null;
  }
}

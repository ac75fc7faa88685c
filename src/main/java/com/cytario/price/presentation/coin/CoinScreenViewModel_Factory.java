/*
 * Dagger factory type for CoinScreenViewModel, marked with Dagger's scope and qualifier metadata
 * annotations, whose get is the Factory contract method.
 */
package com.cytario.price.presentation.coin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinScreenViewModel_Factory implements Factory<CoinScreenViewModel> {
  @Override
  public CoinScreenViewModel get() {
    throw null;
  }
}

/*
 * Dagger factory type for AllPricesScreenViewModel, marked with Dagger's scope and qualifier
 * metadata annotations, whose get is the single method of the Factory contract.
 */
package com.cytario.price.presentation.allPrices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllPricesScreenViewModel_Factory implements Factory<AllPricesScreenViewModel> {
  @Override
  public AllPricesScreenViewModel get() {
    throw null;
  }
}

/*
 * Implements Dagger's Factory interface for the small-balance screen view model, carrying the
 * Dagger-generated, scope-metadata and qualifier-metadata annotations.
 */
package com.cytario.wallet.presentation.smallBalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmallBalanceScreenViewModel_Factory implements Factory<SmallBalanceScreenViewModel> {
  @Override
  public SmallBalanceScreenViewModel get() {
    throw null;
  }
}

package com.cytario.dual_investment.presentation.conslist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinsListViewModel_Factory implements Factory<CoinsListViewModel> {
  @Override
  public final CoinsListViewModel get() {
    throw null;
  }
}

/*
 * A Dagger factory declared as the Factory<HistoryViewModel> provider, with Dagger's generated,
 * qualifier-metadata and scope-metadata annotations.
 */
package com.cytario.dual_investment.presentation.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  @Override
  public final HistoryViewModel get() {
    throw null;
  }
}

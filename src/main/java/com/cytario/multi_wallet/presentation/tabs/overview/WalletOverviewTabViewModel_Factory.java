/*
 * Implements Dagger's Factory contract typed to WalletOverviewTabViewModel, carrying the scope,
 * qualifier and generated-code metadata annotations.
 */
package com.cytario.multi_wallet.presentation.tabs.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletOverviewTabViewModel_Factory implements Factory<WalletOverviewTabViewModel> {
  @Override
  public final WalletOverviewTabViewModel get() {
    throw null;
  }
}

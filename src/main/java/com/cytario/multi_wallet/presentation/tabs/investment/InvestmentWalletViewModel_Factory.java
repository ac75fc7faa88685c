/*
 * Implements Dagger's Factory contract for InvestmentWalletViewModel. The get() method takes no
 * dependencies and builds no instance itself.
 */
package com.cytario.multi_wallet.presentation.tabs.investment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InvestmentWalletViewModel_Factory implements Factory<InvestmentWalletViewModel> {
  @Override
  public final InvestmentWalletViewModel get() {
    throw null;
  }
}

/*
 * Declares the Dagger Factory type for InvestmentWalletHistoryViewModel, marked with Dagger's
 * generated, qualifier and scope metadata annotations, which carry no values here.
 */
package com.cytario.wallet_history.presentation.investment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InvestmentWalletHistoryViewModel_Factory implements Factory<InvestmentWalletHistoryViewModel> {
  @Override
  public InvestmentWalletHistoryViewModel get() {
    throw null;
  }
}

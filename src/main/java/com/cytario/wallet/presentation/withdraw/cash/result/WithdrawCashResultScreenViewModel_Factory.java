/*
 * Dagger Factory for WithdrawCashResultScreenViewModel: get is the method the dependency graph
 * calls to obtain the view model, and the class keeps no fields.
 */
package com.cytario.wallet.presentation.withdraw.cash.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WithdrawCashResultScreenViewModel_Factory implements Factory<WithdrawCashResultScreenViewModel> {
  @Override
  public final WithdrawCashResultScreenViewModel get() {
    throw null;
  }
}

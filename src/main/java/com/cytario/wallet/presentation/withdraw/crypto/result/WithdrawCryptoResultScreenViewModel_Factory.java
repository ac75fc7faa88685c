/*
 * Dagger Factory for WithdrawCryptoResultScreenViewModel: get is the method the dependency graph
 * calls to obtain that view model, and the class keeps no fields.
 */
package com.cytario.wallet.presentation.withdraw.crypto.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WithdrawCryptoResultScreenViewModel_Factory implements Factory<WithdrawCryptoResultScreenViewModel> {
  @Override
  public final WithdrawCryptoResultScreenViewModel get() {
    throw null;
  }
}

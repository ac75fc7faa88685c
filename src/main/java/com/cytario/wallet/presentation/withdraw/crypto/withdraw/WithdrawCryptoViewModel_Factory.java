/*
 * Dagger Factory for WithdrawCryptoViewModel: get is the method the dependency graph calls to
 * obtain that view model, and the class keeps no fields.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WithdrawCryptoViewModel_Factory implements Factory<WithdrawCryptoViewModel> {
  @Override
  public final WithdrawCryptoViewModel get() {
    throw null;
  }
}

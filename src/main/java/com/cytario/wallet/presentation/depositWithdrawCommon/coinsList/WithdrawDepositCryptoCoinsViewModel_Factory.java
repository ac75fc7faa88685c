/*
 * Dagger factory type for WithdrawDepositCryptoCoinsViewModel, implementing
 * Factory<WithdrawDepositCryptoCoinsViewModel> and carrying Dagger's scope and qualifier metadata
 * annotations.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WithdrawDepositCryptoCoinsViewModel_Factory implements Factory<WithdrawDepositCryptoCoinsViewModel> {
  @Override
  public final WithdrawDepositCryptoCoinsViewModel get() {
    throw null;
  }
}

/*
 * Dagger Factory<Boolean> whose get() always returns Boolean.TRUE; the nested InstanceHolder class
 * is declared with no members.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WithdrawDepositCryptoCoinsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

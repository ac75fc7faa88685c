/*
 * Dagger factory that supplies a Boolean: get() returns Boolean.TRUE on every call and reads no
 * state, and the nested InstanceHolder class has no members.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnlineGatewayDepositResultScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

/*
 * Factory for the view model's key module whose get takes no inputs and always returns
 * Boolean.TRUE; the nested InstanceHolder class has no members.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DepositOnlineGatewayScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

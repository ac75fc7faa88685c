/*
 * Dagger factory declared for DepositOnlineGatewayScreenViewModel under the Factory interface,
 * whose get method is where Dagger asks for an instance of the view model.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DepositOnlineGatewayScreenViewModel_Factory implements Factory<DepositOnlineGatewayScreenViewModel> {
  @Override
  public DepositOnlineGatewayScreenViewModel get() {
    throw null;
  }
}

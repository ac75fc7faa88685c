/*
 * Dagger factory class for the online gateway deposit result view model, implementing Dagger's
 * Factory interface over that view model type.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OnlineGatewayDepositResultScreenViewModel_Factory implements Factory<OnlineGatewayDepositResultScreenViewModel> {
  @Override
  public final OnlineGatewayDepositResultScreenViewModel get() {
    throw null;
  }
}

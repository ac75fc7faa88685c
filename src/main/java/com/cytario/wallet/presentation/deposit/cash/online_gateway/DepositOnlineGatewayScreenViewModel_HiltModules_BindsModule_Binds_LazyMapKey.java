/*
 * Dagger-marked key holder for DepositOnlineGatewayScreenViewModel: a constant value of 0 plus a
 * @KeepFieldType static field that names the view model type.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositOnlineGatewayScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;

  @KeepFieldType
  static DepositOnlineGatewayScreenViewModel keepFieldType;
}

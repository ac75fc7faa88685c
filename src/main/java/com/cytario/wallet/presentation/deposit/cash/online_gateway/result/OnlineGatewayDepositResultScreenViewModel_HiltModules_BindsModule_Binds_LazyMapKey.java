/*
 * Dagger marker class for the result view model: the @KeepFieldType static field keeps that type
 * referenced, and value is a constant zero.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OnlineGatewayDepositResultScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;

  @KeepFieldType
  static OnlineGatewayDepositResultScreenViewModel keepFieldType;
}

/*
 * Key-module counterpart of the binds-module key holder for
 * CalculateOnlineGatewayDetailBottomSheetViewModel, with the same constant value of 0 and a
 * @KeepFieldType static field of the view model type.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CalculateOnlineGatewayDetailBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;

  @KeepFieldType
  static CalculateOnlineGatewayDetailBottomSheetViewModel keepFieldType;
}

/*
 * Dagger factory declared for CalculateOnlineGatewayDetailBottomSheetViewModel under Dagger's
 * Factory interface, whose get method is where Dagger asks for an instance of the bottom-sheet
 * view model.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculateOnlineGatewayDetailBottomSheetViewModel_Factory implements Factory<CalculateOnlineGatewayDetailBottomSheetViewModel> {
  @Override
  public CalculateOnlineGatewayDetailBottomSheetViewModel get() {
    throw null;
  }
}

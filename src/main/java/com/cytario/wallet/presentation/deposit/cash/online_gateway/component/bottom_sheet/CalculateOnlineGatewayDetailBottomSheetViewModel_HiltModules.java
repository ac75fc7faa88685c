/*
 * Hilt module container linked by OriginatingElement to
 * CalculateOnlineGatewayDetailBottomSheetViewModel. It nests an empty abstract BindsModule
 * installed in ActivityRetainedComponent and an empty KeyModule installed in SingletonComponent,
 * so neither declares any bindings of its own.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CalculateOnlineGatewayDetailBottomSheetViewModel.class
)
public final class CalculateOnlineGatewayDetailBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

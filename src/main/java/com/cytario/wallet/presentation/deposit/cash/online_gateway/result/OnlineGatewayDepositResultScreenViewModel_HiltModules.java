package com.cytario.wallet.presentation.deposit.cash.online_gateway.result;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt module pair for the online gateway result view model, both installed in the singleton
 * component.
 */
@OriginatingElement(
    topLevelClass = OnlineGatewayDepositResultScreenViewModel.class
)
public final class OnlineGatewayDepositResultScreenViewModel_HiltModules {
  /**
   * Key module, kept separate from the binds module; it declares nothing here.
   */
  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }

  /**
   * Binds module, abstract and empty here.
   */
  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public abstract static class BindsModule {
  }
}

package com.cytario.wallet.presentation.deposit.cash.online_gateway.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt module pair for the online gateway result view model: binds in the view model component,
 * key in the activity-retained component.
 */
@OriginatingElement(
    topLevelClass = OnlineGatewayDepositResultScreenViewModel.class
)
public final class OnlineGatewayDepositResultScreenViewModel_HiltModules {
  /**
   * Key module, kept separate from the binds module; it declares nothing here.
   */
  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }

  /**
   * Binds module, abstract and empty here.
   */
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}

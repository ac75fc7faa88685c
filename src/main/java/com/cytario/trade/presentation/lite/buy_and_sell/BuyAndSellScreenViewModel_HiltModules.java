/*
 * Groups two Dagger modules, each installed in Hilt's ViewModelComponent and tied by
 * OriginatingElement to BuyAndSellScreenViewModel. Neither module declares any binding in this
 * class.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BuyAndSellScreenViewModel.class
)
public final class BuyAndSellScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

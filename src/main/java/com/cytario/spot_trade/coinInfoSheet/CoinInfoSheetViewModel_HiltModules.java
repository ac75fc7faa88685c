/*
 * Hilt module pair tied to CoinInfoSheetViewModel through OriginatingElement: KeyModule installs
 * into the application-wide SingletonComponent, while the abstract BindsModule installs into
 * ViewModelComponent, the component scoped to view models.
 */
package com.cytario.spot_trade.coinInfoSheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CoinInfoSheetViewModel.class
)
public final class CoinInfoSheetViewModel_HiltModules {
  @Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}

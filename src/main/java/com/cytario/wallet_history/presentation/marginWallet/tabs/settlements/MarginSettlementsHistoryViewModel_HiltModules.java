/*
 * Hilt holder linked through @OriginatingElement to MarginSettlementsHistoryViewModel. It nests
 * two Dagger modules, BindsModule and KeyModule, each installed in ViewModelComponent and each
 * with an empty body.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MarginSettlementsHistoryViewModel.class
)
public final class MarginSettlementsHistoryViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

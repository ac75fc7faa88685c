/*
 * Holds the two empty Hilt modules for the bonus history view model: one installed in the
 * singleton component and one, abstract, in the view-model component.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MarginBonusHistoryViewModel.class
)
public final class MarginBonusHistoryViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

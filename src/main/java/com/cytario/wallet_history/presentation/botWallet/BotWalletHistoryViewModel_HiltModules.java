/*
 * Holds two Dagger modules tied to BotWalletHistoryViewModel, both installed in Hilt's
 * ActivityRetainedComponent. Neither declares any binding or provider method in its body.
 */
package com.cytario.wallet_history.presentation.botWallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BotWalletHistoryViewModel.class
)
public final class BotWalletHistoryViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}

/*
 * Declares the two empty Hilt modules for the transfers history view model: KeyModule installs
 * into ViewModelComponent and BindsModule into ActivityRetainedComponent.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules generated for [MarginTransfersHistoryViewModel].
 */
@OriginatingElement(
    topLevelClass = MarginTransfersHistoryViewModel.class
)
public final class MarginTransfersHistoryViewModel_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
  }

  /**
   * Both module bodies are empty, so neither adds a binding in this code.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }
}

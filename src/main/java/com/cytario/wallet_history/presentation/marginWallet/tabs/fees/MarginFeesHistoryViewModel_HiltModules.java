/*
 * Hilt module holder tied to MarginFeesHistoryViewModel through OriginatingElement; its nested
 * modules declare no bindings here.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MarginFeesHistoryViewModel.class
)
public final class MarginFeesHistoryViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Groups the two Hilt modules declared for TransferHistoryTabViewModel. BindsModule is installed
 * in ViewModelComponent and KeyModule in ActivityRetainedComponent, and neither declares any
 * members here.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TransferHistoryTabViewModel.class
)
public final class TransferHistoryTabViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}

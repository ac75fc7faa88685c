/*
 * Two empty Hilt modules tied to WithdrawHistoryViewModel through OriginatingElement: BindsModule
 * is installed in ActivityRetainedComponent and KeyModule in SingletonComponent, so each belongs
 * to a different component while declaring no bindings here.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = WithdrawHistoryViewModel.class)
public final class WithdrawHistoryViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Two empty Hilt modules linked to MarginWalletTabViewModel through OriginatingElement;
 * BindsModule is installed in ActivityRetainedComponent and KeyModule in SingletonComponent, and
 * neither declares bindings here.
 */
package com.cytario.multi_wallet.presentation.tabs.margin;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = MarginWalletTabViewModel.class)
public final class MarginWalletTabViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Groups two empty Dagger modules, KeyModule and BindsModule, each installed in Hilt's
 * ViewModelComponent and linked to DepositCryptoViewModel through @OriginatingElement.
 */
package com.cytario.wallet.presentation.deposit.crypto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = DepositCryptoViewModel.class)
public final class DepositCryptoViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

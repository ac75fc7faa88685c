/*
 * Declares two empty Dagger modules, KeyModule and BindsModule, each installed in Hilt's
 * ViewModelComponent and linked to DepositCryptoResultScreenViewModel through @OriginatingElement.
 */
package com.cytario.wallet.presentation.deposit.crypto.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = DepositCryptoResultScreenViewModel.class)
public final class DepositCryptoResultScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

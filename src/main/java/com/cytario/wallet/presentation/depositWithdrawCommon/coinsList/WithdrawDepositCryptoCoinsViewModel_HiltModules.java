/*
 * Declares two empty Dagger modules, KeyModule and BindsModule, each installed in Hilt's
 * ViewModelComponent and tied to WithdrawDepositCryptoCoinsViewModel through the
 * @OriginatingElement annotation.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = WithdrawDepositCryptoCoinsViewModel.class)
public final class WithdrawDepositCryptoCoinsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

/*
 * Holds the two Hilt modules tied to WithdrawCryptoViewModel through OriginatingElement; both are
 * installed in ViewModelComponent and, as shown, declare no bindings or providers of their own.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WithdrawCryptoViewModel.class
)
public final class WithdrawCryptoViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

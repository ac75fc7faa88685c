/*
 * Holds the two Hilt modules tied to WithdrawCryptoResultScreenViewModel through
 * OriginatingElement; both are installed in ViewModelComponent and, as shown, declare no bindings
 * or providers of their own.
 */
package com.cytario.wallet.presentation.withdraw.crypto.result;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WithdrawCryptoResultScreenViewModel.class
)
public final class WithdrawCryptoResultScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}

/*
 * Hilt module holder for the pay ID deposit view model: both nested Dagger modules, KeyModule and
 * BindsModule, are installed in SingletonComponent and declare no members.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DepositPayIdScreenViewModel.class
)
public final class DepositPayIdScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public abstract static class BindsModule {
  }
}

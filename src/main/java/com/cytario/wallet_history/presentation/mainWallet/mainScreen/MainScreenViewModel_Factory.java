/*
 * Dagger factory for MainScreenViewModel. Each get call builds a new instance with the no-argument
 * constructor, so there are no dependencies to supply.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  @Override
  public final MainScreenViewModel get() {
    return new MainScreenViewModel();
  }

  public static final class InstanceHolder {
  }
}

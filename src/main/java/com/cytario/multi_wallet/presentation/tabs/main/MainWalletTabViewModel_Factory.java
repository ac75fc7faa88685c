/*
 * Implements Dagger's Factory contract for MainWalletTabViewModel. The get() method takes no
 * dependencies and builds no instance itself.
 */
package com.cytario.multi_wallet.presentation.tabs.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainWalletTabViewModel_Factory implements Factory<MainWalletTabViewModel> {
  @Override
  public final MainWalletTabViewModel get() {
    throw null;
  }
}

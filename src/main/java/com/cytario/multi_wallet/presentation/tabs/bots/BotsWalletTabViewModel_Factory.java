/*
 * A Dagger factory declared for BotsWalletTabViewModel. Its get() throws rather than returning an
 * instance, because throw null raises a NullPointerException.
 */
package com.cytario.multi_wallet.presentation.tabs.bots;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BotsWalletTabViewModel_Factory implements Factory<BotsWalletTabViewModel> {
  @Override
  public final BotsWalletTabViewModel get() {
    throw null;
  }
}

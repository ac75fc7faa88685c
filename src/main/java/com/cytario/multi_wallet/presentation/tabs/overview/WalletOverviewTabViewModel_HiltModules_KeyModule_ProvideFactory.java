/*
 * Dagger Factory typed to Boolean whose get always returns Boolean.TRUE and reads no state. Its
 * nested InstanceHolder class declares no members.
 */
package com.cytario.multi_wallet.presentation.tabs.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletOverviewTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

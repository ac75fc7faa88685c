/*
 * Dagger factory that supplies a Boolean for the BonusDetailViewModel key module.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BonusDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Returns Boolean.TRUE on every call; it takes no inputs and holds no state.
   */
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

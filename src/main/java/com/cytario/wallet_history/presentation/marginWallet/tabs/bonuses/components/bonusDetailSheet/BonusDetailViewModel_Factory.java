/*
 * Dagger Factory declaration for BonusDetailViewModel, carrying the generated, scope and qualifier
 * metadata annotations that Dagger reads when building its graph.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BonusDetailViewModel_Factory implements Factory<BonusDetailViewModel> {
  @Override
  public final BonusDetailViewModel get() {
    throw null;
  }
}

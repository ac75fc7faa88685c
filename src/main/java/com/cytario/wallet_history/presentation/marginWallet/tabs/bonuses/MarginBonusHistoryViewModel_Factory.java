/*
 * Dagger factory type registered for the bonus history view model and marked with Dagger's
 * generated, qualifier and scope metadata annotations.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MarginBonusHistoryViewModel_Factory implements Factory<MarginBonusHistoryViewModel> {
  @Override
  public final MarginBonusHistoryViewModel get() {
    throw null;
  }
}

/*
 * Declares a Dagger Factory of SpotHistoryTabViewModel, whose get method is the point where a view
 * model instance is requested.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpotHistoryTabViewModel_Factory implements Factory<SpotHistoryTabViewModel> {
  @Override
  public SpotHistoryTabViewModel get() {
    throw null;
  }
}

/*
 * Dagger factory for the active bots list view model whose get method never returns an instance,
 * so nothing can be built through it.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SmartRebalanceActiveBotsListViewModel_Factory implements Factory<SmartRebalanceActiveBotsListViewModel> {
  @Override
  public SmartRebalanceActiveBotsListViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}

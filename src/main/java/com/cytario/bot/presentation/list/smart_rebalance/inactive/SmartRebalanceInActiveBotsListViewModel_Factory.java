/*
 * Declares the Dagger factory type for the inactive bots list view model, annotated as generated
 * and carrying scope and qualifier metadata.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartRebalanceInActiveBotsListViewModel_Factory implements Factory<SmartRebalanceInActiveBotsListViewModel> {
  @Override
  public SmartRebalanceInActiveBotsListViewModel get() {
    throw null;
  }
}

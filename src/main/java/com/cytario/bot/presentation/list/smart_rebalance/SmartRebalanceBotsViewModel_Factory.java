/*
 * Dagger factory that builds the smart-rebalance bots view model through its no-argument
 * constructor, so each get call returns a new instance.
 */
package com.cytario.bot.presentation.list.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SmartRebalanceBotsViewModel_Factory implements Factory<SmartRebalanceBotsViewModel> {
  @Override
  public SmartRebalanceBotsViewModel get() {
    return new SmartRebalanceBotsViewModel();
  }

  public static final class InstanceHolder {
  }
}

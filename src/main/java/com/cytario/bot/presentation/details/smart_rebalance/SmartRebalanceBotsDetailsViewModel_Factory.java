/*
 * Dagger factory typed to supply SmartRebalanceBotsDetailsViewModel. Its get method takes no
 * dependencies and its body is throw null, which raises a NullPointerException when called.
 */
package com.cytario.bot.presentation.details.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartRebalanceBotsDetailsViewModel_Factory implements Factory<SmartRebalanceBotsDetailsViewModel> {
  @Override
  public final SmartRebalanceBotsDetailsViewModel get() {
    throw null;
  }
}

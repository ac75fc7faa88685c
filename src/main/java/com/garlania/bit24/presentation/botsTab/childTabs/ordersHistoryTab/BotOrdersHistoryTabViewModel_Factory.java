/*
 * Declares a Dagger Factory for BotOrdersHistoryTabViewModel. It carries Dagger's scope and
 * qualifier metadata annotations and suppresses unchecked and raw-type warnings.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BotOrdersHistoryTabViewModel_Factory implements Factory<BotOrdersHistoryTabViewModel> {
  @Override
  public BotOrdersHistoryTabViewModel get() {
    throw null;
  }
}

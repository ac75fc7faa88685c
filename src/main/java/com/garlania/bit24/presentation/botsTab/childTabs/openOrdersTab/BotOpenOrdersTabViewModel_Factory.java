/*
 * Dagger-generated Factory for BotOpenOrdersTabViewModel; unlike the sibling factories, it has no
 * InstanceHolder class and no constructor arguments.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BotOpenOrdersTabViewModel_Factory implements Factory<BotOpenOrdersTabViewModel> {
  @Override
  public BotOpenOrdersTabViewModel get() {
    throw null;
  }
}

/*
 * Dagger factory for BotsMainTabViewModel. Each get() call builds a new instance with the
 * no-argument constructor, so no instance is shared through this factory.
 */
package com.garlania.bit24.presentation.botsTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BotsMainTabViewModel_Factory implements Factory<BotsMainTabViewModel> {
  public static final class InstanceHolder {
  }

  @Override
  public BotsMainTabViewModel get() {
    return new BotsMainTabViewModel();
  }
}

/*
 * A factory that supplies the Boolean key entry for the game tab view model.
 */
package com.cytario.club.presentation.tab.game;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GameTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Returns the shared Boolean.TRUE on every call; nothing is computed.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}

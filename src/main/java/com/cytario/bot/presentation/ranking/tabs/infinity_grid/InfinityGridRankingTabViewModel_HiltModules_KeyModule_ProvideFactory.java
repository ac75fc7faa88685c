/*
 * Dagger factory for the key module's Boolean binding; get has a single path that always returns
 * TRUE, with no dependencies or state.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityGridRankingTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Has no members, so it holds no instance.
   */
  public static final class InstanceHolder {
  }
}

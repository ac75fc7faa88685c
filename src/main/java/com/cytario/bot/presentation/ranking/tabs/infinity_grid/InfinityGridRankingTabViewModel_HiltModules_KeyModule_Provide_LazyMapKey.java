/*
 * Has the same marker shape as the binds-module lazy map key, but for the key module's provide
 * binding: a zero int constant named after the view model and a typed static field.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InfinityGridRankingTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int InfinityGridRankingTabViewModel = 0;

  // Keeps the view model type referenced for the shrinker.
  @KeepFieldType
  static InfinityGridRankingTabViewModel keepFieldType;
}

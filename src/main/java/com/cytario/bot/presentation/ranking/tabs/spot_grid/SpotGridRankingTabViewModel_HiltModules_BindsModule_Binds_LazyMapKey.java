/*
 * Lazy map key holder named for BindsModule's binding. keepFieldType declares a
 * SpotGridRankingTabViewModel field under @KeepFieldType, and lazyMapKeyId is the constant 0.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SpotGridRankingTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SpotGridRankingTabViewModel keepFieldType;

  public static final int lazyMapKeyId = 0;
}

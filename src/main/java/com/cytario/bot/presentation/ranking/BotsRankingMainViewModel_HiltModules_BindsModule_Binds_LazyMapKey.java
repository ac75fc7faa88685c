/*
 * Keeps a static field typed BotsRankingMainViewModel under @KeepFieldType, so that type stays
 * referenced, and fixes KEY_INDEX at 0.
 */
package com.cytario.bot.presentation.ranking;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BotsRankingMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BotsRankingMainViewModel keepFieldType;

  public static final int KEY_INDEX = 0;
}

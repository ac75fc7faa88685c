/*
 * Holds a constant identifier of 0 and a static keepFieldType field typed as
 * RankingDetailsSheetViewModel, which no code here assigns, so it stays null.
 */
package com.cytario.bot.presentation.ranking_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RankingDetailsSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int identifier = 0;

  @KeepFieldType
  static RankingDetailsSheetViewModel keepFieldType;
}

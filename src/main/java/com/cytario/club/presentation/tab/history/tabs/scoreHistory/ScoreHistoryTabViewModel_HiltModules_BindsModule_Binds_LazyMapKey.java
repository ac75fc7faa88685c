/*
 * Dagger-generated lazy map key holder for the score history view model's binds module; the index
 * is fixed at zero and the annotated field keeps the type reference.
 */
package com.cytario.club.presentation.tab.history.tabs.scoreHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ScoreHistoryTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyIndex = 0;

  // Keeps the view model type from being stripped.
  @KeepFieldType
  static ScoreHistoryTabViewModel keepFieldType;
}

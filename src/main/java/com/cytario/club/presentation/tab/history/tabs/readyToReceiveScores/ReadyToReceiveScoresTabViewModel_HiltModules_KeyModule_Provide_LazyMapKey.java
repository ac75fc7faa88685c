/*
 * Holds a static field typed ReadyToReceiveScoresTabViewModel, marked with KeepFieldType so that
 * its type is retained, plus a map key index of zero.
 */
package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ReadyToReceiveScoresTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ReadyToReceiveScoresTabViewModel keepFieldType;

  public static final int mapKeyIndex = 0;
}

/*
 * Holds a static field typed ExpiredScoreTabViewModel, marked with KeepFieldType so that its type
 * is retained, plus a map key index of zero.
 */
package com.cytario.club.presentation.tab.history.tabs.expiredScore;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ExpiredScoreTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ExpiredScoreTabViewModel keepFieldType;

  public static final int mapKeyIndex = 0;
}

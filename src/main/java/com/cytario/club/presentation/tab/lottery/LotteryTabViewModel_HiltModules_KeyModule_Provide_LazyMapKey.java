/*
 * Dagger-generated lazy map key holder for the lottery view model's key module; the index is fixed
 * at zero and the annotated field keeps the type reference.
 */
package com.cytario.club.presentation.tab.lottery;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LotteryTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  // Keeps the view model type from being stripped.
  @KeepFieldType
  static LotteryTabViewModel keepFieldType;
}

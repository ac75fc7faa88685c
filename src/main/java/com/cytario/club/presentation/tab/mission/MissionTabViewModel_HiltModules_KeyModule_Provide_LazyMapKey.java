package com.cytario.club.presentation.tab.mission;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class referenced for the lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class MissionTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The static field keeps a typed reference to the view model class, so shrinking keeps its name
   * for the map key.
   */
  @KeepFieldType
  static MissionTabViewModel keepFieldType;

  /**
   * Only a placeholder key value; the class reference carries the meaning.
   */
  public static final int mapKeyValue = 0;
}

/*
 * Key holder for the provide entry: a KEY_INDEX of zero and a @KeepFieldType static field typed to
 * OTCTabViewModel.
 */
package com.garlania.bit24.presentation.otcTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OTCTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_INDEX = 0;

  @KeepFieldType
  static OTCTabViewModel keepFieldType;
}

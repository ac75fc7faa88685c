/*
 * Holds the int constant mapKey, set to 0, and an unassigned static field typed as the face scan
 * view model. The field is marked @KeepFieldType and defaults to null.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SmartAuthorizationScanFaceScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static SmartAuthorizationScanFaceScreenViewModel keepFieldType;
}

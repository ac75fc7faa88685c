/*
 * Key holder for the view model's binds entry: a KEY_INDEX constant of zero plus a static field of
 * the view-model type marked @KeepFieldType.
 */
package com.garlania.bit24.presentation.otcHistoryDetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OTCHistoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_INDEX = 0;

  @KeepFieldType
  static OTCHistoryDetailViewModel keepFieldType;
}
